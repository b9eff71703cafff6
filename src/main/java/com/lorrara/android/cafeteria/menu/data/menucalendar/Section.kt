package com.lorrara.android.cafeteria.menu.data.menucalendar

import com.lorrara.android.cafeteria.menu.data.product.Product

/**
 * 菜单日历中的一个分区及其菜品
 */
data class Section(
    val id: String,
    val name: String,
    val products: List<Product> = listOf()
)
