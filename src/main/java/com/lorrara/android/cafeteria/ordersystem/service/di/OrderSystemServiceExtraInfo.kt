/*
 * Carries the project type the order system runs for; the optional block runs once on the new
 * instance while it is being constructed.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di

import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * 订单系统的宿主信息：哪个项目在用它（决定 Checkout 的路由），[block] 在创建时对它执行一次
 */
class OrderSystemServiceExtraInfo(
    val projectType: ProjectType,
    block: OrderSystemServiceExtraInfo.() -> Unit = {},
) {
    init {
        block()
    }
}
