/*
 * Shared helpers for the IoT tests: one Json configuration, a builder that wires an IotService the
 * same way for every test, a WorkManager reset, and a starter for an MQTT broker on local port
 * 8883. Each testIotService call makes its own logger and true-time instance. The given
 * SettingRecord goes both to the remote service factory and to the service itself.
 */
package com.lorrara.android.cafeteria.iot

import android.app.Application
import androidx.work.impl.WorkManagerImpl
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.iot.core.EnvName
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.serializer.kotlinx.IotKotlinxDeserializerFactory
import com.lorrara.android.cafeteria.iot.serializer.kotlinx.IotKotlinxSerializerFactory
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.network.basic.AppParams
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.basic.TokenType
import com.lorrara.android.cafeteria.network.basic.buildRemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.test.waitFor
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.MediaType.Companion.toMediaType

/**
 * The default network Json configuration. It is used for the Retrofit converter, the IoT
 * serializers and the tests' own parsing, so all of them read JSON the same way.
 */
internal val testJson = generateDefaultConfigJson()

/**
 * An IotService built as the app's IoTModule builds it, over [settingRecord].
 */
internal fun testIotService(
    application: Application,
    settingRecord: SettingRecord,
    vararg platformFactories: IotPlatform.Factory,
): IotService {
    val logger = MCLogger(MCSimpleLoggerConfigBuilder())
    val trueTime = MCTrueTime(logger)
    // One project type supplies both the app params and the device info below.
    val type = ProjectType.MctMobile
    val remoteServiceFactory = RemoteServiceFactory(
        application.buildRemoteServiceFactory(
            logger = logger,
            isDebug = true,
            appParams = AppParams(productType = type, branchName = "test", commitHash = "test"),
            settingRecord = settingRecord,
            mcTrueTime = trueTime,
        ) {
            converterFactories = listOf(testJson.asConverterFactory("application/json".toMediaType()))
            // Requests may carry Sso and Device tokens.
            tokenTypes = setOf(TokenType.Sso, TokenType.Device)
        }
    )
    return IotService(application) {
        this.remoteServiceFactory = remoteServiceFactory
        debuggable = true
        mcLogger = logger
        this.settingRecord = settingRecord
        mcTrueTime = trueTime
        envName = EnvName.default
        // Each given factory is added; with none given, no platform factory is added.
        platformFactories.forEach(::addPlatformFactory)
        addSerializerFactory(IotKotlinxSerializerFactory(testJson))
        addDeserializerFactory(IotKotlinxDeserializerFactory(testJson))
        // Each built-in device of the project type is listed under its IoT name with the type
        // "posPrinter".
        deviceInfo {
            deviceName = type.clientName
            deviceType = type.iotDeviceType
            romVersion = "test"
            builtInDevices = type.builtInDeviceList.map { IotService.BuiltInDevice(it.iotBuildInDeviceName, "posPrinter") }
        }
    }
}

/** WorkManager is a process-wide singleton; a test before may have set it up for its app. */
internal fun resetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
    WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
}

/**
 * The MQTT broker (stubs/mosquitto), started unless it is already up.
 */
internal object MqttBroker {
    /**
     * Synchronized so two callers cannot both launch a broker.
     */
    @Synchronized
    fun start() {
        if (isUp()) return
        // Takes the first executable of the two usual install paths, else leaves "mosquitto" to be
        // found on the PATH.
        val mosquitto = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        // -d runs mosquitto in the background, so waitFor returns once it has forked.
        // mosquitto.conf is read from stubs/mosquitto.
        ProcessBuilder(mosquitto, "-c", "mosquitto.conf", "-d")
            .directory(File("stubs/mosquitto"))
            .inheritIO()
            .start()
            .waitFor()
        // Polls until the port accepts connections, since the daemon may not be listening yet when
        // its process returns.
        waitFor { isUp() }
    }

    private fun isUp(): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 8883), 500) }
    }.isSuccess
}
