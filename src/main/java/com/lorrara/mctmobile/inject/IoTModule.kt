/*
 * Builds the IoT service singleton and the sets of platform, serializer and deserializer factories
 * it uses. Each set provider contributes its elements through @ElementsIntoSet, Dagger merges them
 * into one Set per factory type, and provideIotService registers every element on the service.
 * Environment settings decide the debug flag, environment name and AWS host, while
 * ProjectType.MctMobile supplies the device identity the service reports.
 */
package com.lorrara.mctmobile.inject

import android.app.Application
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.android.cafeteria.iot.core.EnvName
import com.lorrara.android.cafeteria.iot.core.IotDeserializer
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.IotSerializer
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.platform.aws.IotAwsPlatformFactory
import com.lorrara.android.cafeteria.iot.platform.polling.IotPollingPlatformFactory
import com.lorrara.android.cafeteria.iot.serializer.kotlinx.IotKotlinxDeserializerFactory
import com.lorrara.android.cafeteria.iot.serializer.kotlinx.IotKotlinxSerializerFactory
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object IoTModule {

    @Singleton
    @Provides
    fun provideIotService(
        application: Application,
        mcLogger: MCLogger,
        mcTrueTime: MCTrueTime,
        settingRecord: SettingRecord,
        remoteServiceFactory: RemoteServiceFactory,
        environment: EnvironmentBean,
        iotPlatformSet: Set<@JvmSuppressWildcards IotPlatform.Factory>,
        iotSerializerSet: Set<@JvmSuppressWildcards IotSerializer.Factory>,
        iotDeserializerSet: Set<@JvmSuppressWildcards IotDeserializer.Factory>,
    ): IotService {
        // This one project type supplies the device name, device type and built-in device list
        // below.
        val type = ProjectType.MctMobile
        return IotService(application) {
            this.remoteServiceFactory = remoteServiceFactory
            // Debugging is on in every environment except production.
            this.debuggable = !environment.isProduct()
            this.mcLogger = mcLogger
            this.settingRecord = settingRecord
            this.mcTrueTime = mcTrueTime
            // Production uses EnvName.default; any other environment is reported under the name
            // "sandbox".
            this.envName = if (environment.isProduct()) EnvName.default else EnvName("sandbox")
            // Factories are added one by one from the multibound sets, so a factory that another
            // module contributes is registered here with no change to this code.
            iotPlatformSet.forEach(::addPlatformFactory)
            iotSerializerSet.forEach(::addSerializerFactory)
            iotDeserializerSet.forEach(::addDeserializerFactory)
            deviceInfo {
                deviceName = type.clientName
                deviceType = type.iotDeviceType
                romVersion = "0.50.0_2a5b384"
                // Each built-in device of the project type becomes a BuiltInDevice carrying its
                // IoT name and the fixed type "posPrinter".
                builtInDevices = type.builtInDeviceList.map { device ->
                    IotService.BuiltInDevice(
                        name = device.iotBuildInDeviceName,
                        type = "posPrinter",
                    )
                }
            }
        }
    }

    @ElementsIntoSet
    @Singleton
    @Provides
    fun provideIotPlatformsIntoSet(environment: EnvironmentBean): Set<IotPlatform.Factory> {
        return mutableSetOf<IotPlatform.Factory>().apply {
            // The AWS factory takes its host from the environment's extended value under the key
            // "iotHost".
            add(IotAwsPlatformFactory(environment.getExtValue("iotHost")))
            // The polling platform factory is given a Duration of one minute.
            add(IotPollingPlatformFactory(1.minutes))
        }
    }

    /**
     * Both serializer and deserializer factories get the singleton Json from AppModule, so IoT
     * payloads use the same Json configuration as every other injection of Json.
     */
    @ElementsIntoSet
    @Singleton
    @Provides
    fun provideIotSerializerIntoSet(json: Json): Set<IotSerializer.Factory> {
        return mutableSetOf<IotSerializer.Factory>().apply {
            add(IotKotlinxSerializerFactory(json))
        }
    }

    @ElementsIntoSet
    @Singleton
    @Provides
    fun provideIotDeserializerIntoSet(json: Json): Set<IotDeserializer.Factory> {
        return mutableSetOf<IotDeserializer.Factory>().apply {
            add(IotKotlinxDeserializerFactory(json))
        }
    }
}
