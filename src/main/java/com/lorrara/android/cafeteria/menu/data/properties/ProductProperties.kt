package com.lorrara.android.cafeteria.menu.data.properties

/**
 * 菜品属性
 */
data class ProductProperties(
    val barCode: String,
    /** 分类 */
    val classification: String,
    /** 烹饪方式 */
    val cookingMethod: String,
    /** 菜系 */
    val cuisineType: String,
    /** 配料 */
    val ingredients: String,
    /** 是否凉菜 */
    val isColdDish: Boolean,
    /** 是否清真 */
    val isHal: Boolean,
    /** 是否素食 */
    val isVegetarian: Boolean,
    /** 出餐厨房 */
    val kitchen: String,
    val kitchenId: String,
    /** 份量描述 */
    val quantityDesc: String,
    /** 口味 */
    val taste: String
)
