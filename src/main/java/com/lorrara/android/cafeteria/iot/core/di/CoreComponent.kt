/*
 * Declares the Dagger component for the IoT core. Its factory takes, as bound instances,
 * everything IotService.Builder collects. Its properties expose the service and the shared
 * dependencies that platforms and sub services build on. Because the component is
 * Singleton-scoped, bindings marked Singleton are created once per component instance.
 */
package com.lorrara.android.cafeteria.iot.core.di

import android.content.Context
import com.lorrara.android.cafeteria.iot.core.IotDeserializer
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.IotSerializer
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert
import com.lorrara.android.cafeteria.iot.core.sub.IotSubService
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * The IoT core graph; platforms and sub services build their own graphs on top of what it exposes.
 */
@Singleton
@Component(modules = [CoreModule::class, LocalModule::class, RemoteModule::class])
interface CoreComponent {
    /**
     * IotService(...) returns exactly this property, read from the component built by
     * Builder.build.
     */
    val iotService: IotService
    val context: Context
    val ioDispatcher: CoroutineDispatcher
    val mcLogger: MCLogger
    val isDebuggable: Boolean

    /**
     * The initialized device's ID; throws before device init.
     */
    val deviceIdentifier: String

    /**
     * The initialized device's certificate; throws before device init.
     */
    val iotCert: IotCert
    val settingRecord: SettingRecord
    val remoteServiceFactory: RemoteServiceFactory
    val retrofit: Retrofit
    val mcTrueTime: MCTrueTime

    @Component.Factory
    interface Factory {
        /**
         * Bound instances are matched by type, so each type may appear only once. The environment
         * name needs the EnvNameValue qualifier because it is a plain String, like the exposed
         * deviceIdentifier; without the qualifier, the two String bindings would be
         * indistinguishable.
         */
        fun newInstance(
            @BindsInstance context: Context,
            @BindsInstance platformFactoryMap: Map<String, IotPlatform.Factory>,
            @BindsInstance remoteServiceFactory: RemoteServiceFactory,
            @BindsInstance mLogger: MCLogger,
            @BindsInstance appSettings: SettingRecord,
            @BindsInstance deviceInfo: IotService.DeviceInfo,
            @BindsInstance isDebuggable: Boolean,
            @BindsInstance serializerFactories: Collection<IotSerializer.Factory>,
            @BindsInstance deserializerFactories: Collection<IotDeserializer.Factory>,
            @BindsInstance subServiceFactories: Collection<IotSubService.Factory<out IotSubService>>,
            @BindsInstance mcTrueTime: MCTrueTime,
            @BindsInstance @EnvNameValue envShortName: String,
        ): CoreComponent
    }
}
