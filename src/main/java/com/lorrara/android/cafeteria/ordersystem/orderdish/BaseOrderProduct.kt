package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedJoinItems

/**
 * 下单菜品的公共部分：自动生成的基准组不作为可选规格展示，但其中的选项每份菜都带着，
 * 它们就是菜品唯一确定的规格；join item 按规格从菜品的跨组组合中选出
 */
abstract class BaseOrderProduct(product: Product) : OrderProduct {

    /** Read from the constructor argument, so subclasses may use it while they initialize. */
    private val uniqueSpecs: List<OrderGroupItem> = product.groupInfo.groups
        .filter { it.isAutoGenerate }
        .flatMap { group -> group.items.map { OrderGroupItem(it, group, count = 1) } }

    fun findUniqueSpecs(): List<OrderGroupItem> = uniqueSpecs

    override val specs: List<OrderGroupItem>
        get() = uniqueSpecs

    /**
     * Combinations whose join item can't be matched from [specs] are left out.
     */
    override val joinItemList: List<JoinItem>
        get() = obtainSelectedJoinItems().filterNotNull()
}
