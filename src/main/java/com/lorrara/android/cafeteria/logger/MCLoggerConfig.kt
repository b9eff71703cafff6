package com.lorrara.android.cafeteria.logger

import com.lorrara.android.cafeteria.logger.loggerflow.LoggerFlow
import com.lorrara.android.cafeteria.logger.model.LogData

class MCLoggerConfigBuilder {
    /** Put before every logcat tag. */
    var logcatCommonPrefix: String? = null

    /** Extra flows, logged to before the built-in ones. */
    var loggerFlows: List<LoggerFlow>? = null

    var debug: Boolean = false

    /** Logcat output; null follows [debug]. */
    var logcatEnable: Boolean? = null
}

class MCSimpleLoggerConfigBuilder {
    var logcatCommonPrefix: String? = null
    var isDebug: Boolean = false
    var logcatEnable: Boolean? = null
}

/**
 * Where and what the Kibana flow sends.
 */
class MCKibanaConfigBuilder(
    /** Read for every entry sent, so it carries the current shop and account. */
    val obtainCommonPayloads: () -> McLoggerCommonPayload,
) {
    var productName: String = ""
    var productVersion: String = ""

    /** Which entries are sent; all when unset. */
    var loggable: (LogData) -> Boolean = { true }
}

fun initMCLogger(block: MCLoggerConfigBuilder.() -> Unit = {}): MCLoggerConfigBuilder =
    MCLoggerConfigBuilder().apply(block)

fun initKibana(
    obtainCommonPayloads: () -> McLoggerCommonPayload,
    block: MCKibanaConfigBuilder.() -> Unit = {},
): MCKibanaConfigBuilder = MCKibanaConfigBuilder(obtainCommonPayloads).apply(block)

/**
 * Who and where: sent with every remote log entry and set on the Sentry scope.
 */
data class McLoggerCommonPayload(
    val deviceId: String,
    val code: String,
    val cafeteriaId: String,
    val cafeteriaName: String,
    val restaurantId: String,
    val restaurantName: String,
    val account: String,
) {
    fun toMap(): Map<String, String> = mapOf(
        "deviceId" to deviceId,
        "code" to code,
        "cafeteriaId" to cafeteriaId,
        "cafeteriaName" to cafeteriaName,
        "restaurantId" to restaurantId,
        "restaurantName" to restaurantName,
        "account" to account,
    )
}
