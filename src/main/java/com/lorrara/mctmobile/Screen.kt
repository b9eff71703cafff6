/*
 * Navigation destinations as route patterns. Patterns with placeholders have a createRoute that
 * fills them in.
 */
package com.lorrara.mctmobile

sealed class Screen(val route: String) {
    object Home : Screen("home")
    object OrderRefund : Screen("orderRefund/{orderDetail}") {
        /**
         * For example, createRoute("abc") gives "orderRefund/abc", which fills the {orderDetail}
         * path segment.
         */
        fun createRoute(orderDetailJsonString: String) = "orderRefund/$orderDetailJsonString"
    }

    object Order : Screen("order")
    object OrderPay : Screen("orderPay")
    /**
     * createRoute(5) gives "orderHistoryList?shopId=5", which supplies the {shopId} query
     * placeholder of the pattern.
     */
    object OrderHistoryList : Screen("orderHistoryList?shopId={shopId}") {
        fun createRoute(shopId: Long) = "orderHistoryList?shopId=$shopId"
    }

    object OrderHistoryDetail : Screen("orderHistoryDetail?orderId={orderId}") {
        fun createRoute(orderId: Long) = "orderHistoryDetail?orderId=$orderId"
    }

    object Settings : Screen("settings")

    object ShopSettings : Screen("shopSettings?shopId={shopId}") {
        fun createRoute(shopId: Long) = "shopSettings?shopId=$shopId"
    }

    object PaymentWaySettings : Screen("paymentWaySettings?shopId={shopId}") {
        fun createRoute(shopId: Long) = "paymentWaySettings?shopId=$shopId"
    }

    object CustomDiscountSettings : Screen("customDiscountSettings?shopId={shopId}") {
        fun createRoute(shopId: Long) = "customDiscountSettings?shopId=$shopId"
    }

    object PrintTicketsSettings : Screen("printTicketsSettings")

    object SwitchShop : Screen("switchShop")
}
