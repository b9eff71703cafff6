package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type

/**
 * 购物车商品的类型（普通、按金额、手动定价、智能点餐），随商品一起保存在 [com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct.type] 中
 */
interface CartOrderProductType
