package com.lorrara.android.cafeteria.iot.core.sub

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import kotlin.reflect.KClass

/**
 * A feature built on the IoT core (its platforms, repository and logger), created once per
 * [com.lorrara.android.cafeteria.iot.core.IotService] from its [Factory].
 */
interface IotSubService {
    interface Factory<T : IotSubService> {
        val type: KClass<T>

        fun create(coreComponent: CoreComponent): T
    }
}
