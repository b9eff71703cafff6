/*
 * Dagger component for the polling platform: core bindings plus the polling module's Api, exposed
 * through an assisted factory.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import dagger.Component
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@Component(dependencies = [CoreComponent::class], modules = [PollingModule::class])
internal interface PollingComponent {
    val factory: AssistedInjectFactory

    @Component.Factory
    interface Factory {
        fun newInstance(coreComponent: CoreComponent): PollingComponent
    }
}

@AssistedFactory
internal interface AssistedInjectFactory {
    /**
     * tag and backendName carry names because both are Strings; pollingInterval needs none since
     * it is the only long.
     */
    fun create(
        @Assisted("tag") tag: String,
        @Assisted("backendName") backendName: String?,
        pollingInterval: Long,
    ): PollingIotPlatform
}
