package com.lorrara.android.cafeteria.iot.core

import android.app.Application
import com.lorrara.android.cafeteria.iot.core.di.DaggerCoreComponent
import com.lorrara.android.cafeteria.iot.core.repo.InitializerMediator
import com.lorrara.android.cafeteria.iot.core.sub.IotSubService
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/**
 * The device's IoT link: device init, the platforms messages arrive over, and the subscribers they
 * are handed to. Build one with [IotService] (the function).
 */
interface IotService {
    val initializerMediator: InitializerMediator

    /**
     * The states of the connected platforms, each platform's latest one first.
     */
    val connectionStateFlow: Flow<ConnectionState>

    /**
     * Null until device init has succeeded.
     */
    fun initialDataOrNull(): InitialData?

    /**
     * Connects the platforms with these tags; needs a successful device init first.
     */
    fun connectPlatforms(vararg tags: String)

    /**
     * Starts handing messages to [subscriber], first the not responded ones of the last day.
     */
    fun subscribe(subscriber: IotSubscriber<*>)

    fun unsubscribe(subscriber: IotSubscriber<*>)

    /**
     * Acknowledges a normal message to the backend, with [payload] (serialized as [payloadType],
     * or its class) as the answer. An acknowledgement that cannot be sent now is retried later;
     * the failure is still thrown.
     */
    suspend fun respond(messageID: Long, payload: Any? = null, payloadType: KType? = null)

    fun <T : IotSubService> getSubService(type: KClass<T>): T?

    /**
     * What the device tells the backend about itself at init.
     */
    class DeviceInfo {
        var deviceName: String = ""
        var deviceType: String = ""
        var romVersion: String = ""
        var attributes: Map<String, String> = emptyMap()
        var builtInDevices: List<BuiltInDevice> = emptyList()
    }

    @Serializable
    data class BuiltInDevice(
        val name: String,
        val type: String,
    )

    class Builder internal constructor(private val application: Application) {
        lateinit var remoteServiceFactory: RemoteServiceFactory
        var debuggable: Boolean = false
        lateinit var mcLogger: MCLogger
        lateinit var settingRecord: SettingRecord
        lateinit var mcTrueTime: MCTrueTime
        var envName: EnvName = EnvName.default

        private val deviceInfo = DeviceInfo()

        // Kept in the order added: publishing tries the platforms in this order.
        private val platformFactories = LinkedHashMap<String, IotPlatform.Factory>()
        private val serializerFactories = mutableListOf<IotSerializer.Factory>()
        private val deserializerFactories = mutableListOf<IotDeserializer.Factory>()
        private val subServiceFactories = mutableListOf<IotSubService.Factory<out IotSubService>>()

        /**
         * A later factory with the same tag replaces the earlier one.
         */
        fun addPlatformFactory(factory: IotPlatform.Factory) {
            platformFactories[factory.tag] = factory
        }

        fun addSerializerFactory(factory: IotSerializer.Factory) {
            serializerFactories += factory
        }

        fun addDeserializerFactory(factory: IotDeserializer.Factory) {
            deserializerFactories += factory
        }

        fun addSubServiceFactory(factory: IotSubService.Factory<out IotSubService>) {
            subServiceFactories += factory
        }

        fun deviceInfo(block: DeviceInfo.() -> Unit) {
            deviceInfo.block()
        }

        internal fun build(): IotService = DaggerCoreComponent.factory()
            .newInstance(
                application,
                platformFactories.toMap(),
                remoteServiceFactory,
                mcLogger,
                settingRecord,
                deviceInfo,
                debuggable,
                serializerFactories.toList(),
                deserializerFactories.toList(),
                subServiceFactories.toList(),
                mcTrueTime,
                envName.value,
            )
            .iotService
    }
}

@Suppress("FunctionName")
fun IotService(application: Application, block: IotService.Builder.() -> Unit): IotService =
    IotService.Builder(application).apply(block).build()
