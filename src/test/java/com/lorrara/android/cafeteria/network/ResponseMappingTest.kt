/*
 * Checks how failures turn into app exceptions and user texts: ApiResponse envelopes through
 * dataOrThrow, Apollo error extensions through the GraphQL dataOrThrow into McBffApiException
 * codes, and transport exceptions through checkNetworkRequestException and
 * obtainHumanReadableMessage. bffFailure builds an ApolloResponse directly around Op, so no
 * request or parsing is involved.
 */
package com.lorrara.android.cafeteria.network

import android.app.Application
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.mcexception.obtainHumanReadableMessage
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.exception.McBffApiException
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.network.response.graphql.dataOrThrow
import com.lorrara.android.cafeteria.network.response.http.ApiResponse
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.Serializable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseMappingTest {
    @Serializable
    data class Balance(val balance: Long)

    /**
     * Supplies only what ApolloResponse.Builder needs to hold an operation; its name,
     * AccountBalance, is what mcBffInfo.operationName reports back.
     */
    private class Op : Query<Op.Data> {
        class Data : Query.Data
        override fun id() = "op"
        override fun document() = "query AccountBalance { balance }"
        override fun name() = "AccountBalance"
        override fun adapter(): Adapter<Data> = throw UnsupportedOperationException()
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit
        override fun rootField(): CompiledField = throw UnsupportedOperationException()
    }

    private fun bffFailure(extensions: Map<String, Any?>?, data: Op.Data? = null): McBffApiException {
        // Null extensions give a response with no errors at all; the cast fails the test if
        // dataOrThrow returns normally or throws anything but McBffApiException.
        val errors = extensions?.let { listOf(Error("请求失败", null, null, it, null)) }
        val response = ApolloResponse.Builder(Op(), UUID.randomUUID(), data).errors(errors).build()
        return runCatching { response.dataOrThrow() }.exceptionOrNull() as McBffApiException
    }

    @Test
    fun apiResponseEnvelopeFailureBecomesMcApiException() {
        val json = generateDefaultConfigJson()
        val refused = json.decodeFromString<ApiResponse<Balance>>(
            """{"resultCode":"NOT_ALLOWED","resultDescription":"订单已支付","data":null,"traceId":"t1"}""",
        )
        // A failing resultCode becomes the exception's code and resultDescription its
        // human-readable message.
        val error = runCatching { refused.dataOrThrow() }.exceptionOrNull() as McApiException
        assertEquals("NOT_ALLOWED" to "订单已支付", error.code to error.humanReadableMessage)

        val empty = json.decodeFromString<ApiResponse<Balance>>("""{"resultCode":"OK"}""")
        // A resultCode of OK without data still throws, carrying code OK, while an envelope
        // holding only data returns that data.
        assertEquals("OK", (runCatching { empty.dataOrThrow() }.exceptionOrNull() as McApiException).code)
        assertEquals(1200L, json.decodeFromString<ApiResponse<Balance>>("""{"data":{"balance":1200}}""").dataOrThrow().balance)
    }

    @Test
    fun apolloErrorsMapToBffCodeAndMessage() {
        // Each extension shape maps differently: a numeric code becomes the code as a string with
        // the error's own message, originalError gives its statusCode and message, exception.code
        // yields code -10001 with that string as the message, and no errors with no data yields
        // -10003.
        assertEquals("30012" to "请求失败", bffFailure(mapOf("code" to 30012)).let { it.code to it.message })
        assertEquals(
            "403" to "无权操作",
            bffFailure(mapOf("originalError" to mapOf("statusCode" to 403, "message" to "无权操作"))).let { it.code to it.message },
        )
        assertEquals(
            "-10001" to "SHOP_CLOSED",
            bffFailure(mapOf("exception" to mapOf("code" to "SHOP_CLOSED"))).let { it.code to it.message },
        )
        assertEquals("-10003", bffFailure(null).code)
        assertEquals("AccountBalance", bffFailure(mapOf("code" to 1)).mcBffInfo.operationName)
    }

    @Test
    fun transportFailuresGetTheUsersText() {
        val context = RuntimeEnvironment.getApplication()
        fun textOf(failure: Throwable) = Result.failure<Unit>(failure).checkNetworkRequestException()
            .exceptionOrNull()!!.obtainHumanReadableMessage(context)

        // An HTTP 503 maps to the server-error text and an IOException to the network-error text;
        // the last check pins the server-error text itself (server busy, please retry later).
        val serverError = HttpException(Response.error<Unit>(503, "".toResponseBody()))
        assertEquals(context.getString(R.string.MC_ERROR_SERVER_EXCEPTION), textOf(serverError))
        assertEquals(context.getString(R.string.MC_ERROR_NETWORK_EXCEPTION), textOf(IOException("reset")))
        assertEquals("服务器繁忙，请稍后重试", textOf(serverError))
    }
}
