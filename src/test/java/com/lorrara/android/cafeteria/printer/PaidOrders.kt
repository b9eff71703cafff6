package com.lorrara.android.cafeteria.printer

import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import kotlinx.serialization.json.Json

/**
 * A paid order as the payment endpoint answers it: two dishes (one sold by weight) and a discount
 * line at restaurant A, paid from two accounts, with barcodes on.
 */
object PaidOrders {
    val json = """
        {"payStatus":3,"pay":2350,"vipLorraraDiscount":100,"printBalance":true,"isBarCode":true,
         "accounts":[{"name":"个人账户","amount":{"amount":2000},"balance":{"amount":7650}},
                     {"name":"餐补","amount":{"amount":350},"balance":null}],
         "ticketOrders":[{"number":12,"restaurantName":"一号窗口","restaurantCode":"A","uncalledNumber":3,
           "barCode":"100200300","orderNo":"100200300","createTime":1700000000000,"unknownField":1,
           "products":[{"name":"红烧牛肉面","count":2,"price":1200,"useToPayCent":2400,"remark":"少辣"},
                       {"name":"凉拌黄瓜","count":350,"measure":1,"price":3000,"useToPayCent":1050,"ingredients":"黄瓜"},
                       {"name":"满减优惠","count":1,"discountFlag":true,"useToPayCent":-1000}]}]}
    """.trimIndent()

    val ticketData: TicketData = Json { ignoreUnknownKeys = true }.decodeFromString(json)
}
