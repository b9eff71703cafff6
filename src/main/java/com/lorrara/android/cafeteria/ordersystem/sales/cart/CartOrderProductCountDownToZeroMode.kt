package com.lorrara.android.cafeteria.ordersystem.sales.cart

/**
 * 修改数量到 0 或以下时的处理方式
 */
enum class CartOrderProductCountDownToZeroMode {
    /** 从购物车中移除 */
    RemoveCartOrderProduct,

    /** 保留在购物车中，数量为新数量 */
    AllowDownToZero,

    /** 不做修改，以 [CartOrderProductCountNotAllowDownToZeroException] 失败 */
    RaiseError
}
