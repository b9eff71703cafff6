/*
 * Turns generated GraphQL mutations into their JSON request bodies and parses hand-written
 * responses through Apollo's own functions, with no network involved. The request checks match
 * substrings, so they depend on the order in which the generated writers emit fields, not just on
 * the values. Each response is read with dataAssertNoErrors, which throws if data is missing or
 * errors are present. Together the tests cover nested input lists, an optional field left out or
 * present, enum values written and read by name, and the order and login result types.
 */
package com.lorrara.android.cafeteria.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.CafeteriaCreateMerchantOrderV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.UpdatePrinterStatusV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductGroupInput
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductGroupItemInput
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductInput
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrinterStatus
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterStatusV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.standard.ManagerLoginByNamePwdV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input
import com.apollographql.apollo3.api.Operation
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationsTest {

    /**
     * The writer is closed by use before the buffer is read, so all JSON it wrote is in the
     * buffer.
     */
    private fun request(operation: Operation<*>): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { operation.composeJsonRequest(it) }
        return buffer.readUtf8()
    }

    @Test
    fun placeOrderMutationSendsVariablesAndReadsOrder() {
        // Weight is left unset here, so this product sends no weight key at all.
        val product = OrderProductInput(
            productId = "p1", restaurantId = "r1", planId = "m1", menuCalendarId = "c1", count = 2, price = 1800,
            joinItemIds = listOf("j1"), groups = listOf(OrderProductGroupInput("g1", listOf(OrderProductGroupItemInput("i1", 1)))),
        )
        // The second product is a copy that differs only in weight, so one request shows the field
        // both absent and present.
        val mutation = CafeteriaCreateMerchantOrderV1Mutation(
            CafeteriaCreateMerchantOrderV1Input("c9", -1, listOf(product, product.copy(weight = Optional.present(250))), OrderType.CafeteriaCustom)
        )
        val json = request(mutation)
        assertTrue(json, json.contains(""""operationName":"CafeteriaCreateMerchantOrderV1""""))
        // The first product's object closes right after groups, which shows that an absent
        // Optional drops the key instead of sending null.
        assertTrue(json, json.contains(""""variables":{"input":{"id":"c9","discount":-1,"orderProducts":[{"productId":"p1","restaurantId":"r1","planId":"m1","menuCalendarId":"c1","count":2,"price":1800,"joinItemIds":["j1"],"groups":[{"groupId":"g1","items":[{"itemId":"i1","count":1}]}]},"""))
        // In the copy, weight is written between count and price, matching the generated field
        // order.
        assertTrue(json, json.contains(""""count":2,"weight":250,"price":1800"""))
        // The order type is written last and closes both the input and variables objects.
        assertTrue(json, json.contains(""""orderType":"CafeteriaCustom"}}"""))

        val response = mutation.parseJsonResponse(
            """{"data":{"cafeteriaCreateMerchantOrderV1":{"orderNo":"2024001","paymentMode":"Checkout"}}}"""
        )
        // dataAssertNoErrors returns non-null data or throws, so the fields below can be read
        // without null checks.
        val order = response.dataAssertNoErrors.cafeteriaCreateMerchantOrderV1
        assertEquals("2024001", order.orderNo)
        // The response's string value comes back as the matching enum constant.
        assertEquals(OrderPaymentMode.Checkout, order.paymentMode)
    }

    @Test
    fun printerAndLoginMutationsReadTheirData() {
        val printer = UpdatePrinterStatusV1Mutation(UpdatePrinterStatusV1Input("pr1", PrinterStatus.Disabled))
        // The printer status enum is written by its constant name.
        assertTrue(request(printer).contains(""""variables":{"input":{"printerId":"pr1","status":"Disabled"}}"""))
        // A false success is read back, not treated as missing.
        assertFalse(printer.parseJsonResponse("""{"data":{"updatePrinterStatusV1":{"success":false}}}""")
            .dataAssertNoErrors.updatePrinterStatusV1.success)

        val login = ManagerLoginByNamePwdV1Mutation(ManagerLoginByNamePwdV1Input("admin", "secret"))
        // The expireAt values are bigger than a 32-bit integer can hold.
        val data = login.parseJsonResponse(
            """{"data":{"managerLoginByNamePwdV1":{"accessToken":{"token":"a","expireAt":1735689600000,"tokenType":"Bearer"},
              "refreshToken":{"token":"r","expireAt":1738368000000}}}}"""
        ).dataAssertNoErrors.managerLoginByNamePwdV1
        assertEquals("Bearer", data.accessToken.tokenType)
        // The refresh token's expiry is compared as a Long, so it must come back from the parse
        // without loss.
        assertEquals(1738368000000L, data.refreshToken.expireAt.toLong())
    }
}
