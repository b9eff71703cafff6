package com.lorrara.android.cafeteria.ordersystem.sales.cart.section

enum class CartSectionType {
    /** 以 uid 为键：放入同 uid 的商品会替换原有的那一项 */
    MapSection,

    /** 按放入的顺序保存每一项 */
    ListSection
}
