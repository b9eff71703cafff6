/*
 * Dagger component that takes bindings from the core component and exposes an assisted factory for
 * AWS platforms.
 */
package com.lorrara.android.cafeteria.iot.platform.aws

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import dagger.Component
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@Component(dependencies = [CoreComponent::class])
internal interface AwsComponent {
    val factory: AssistedInjectFactory

    @Component.Factory
    interface Factory {
        fun newInstance(coreComponent: CoreComponent): AwsComponent
    }
}

@AssistedFactory
internal interface AssistedInjectFactory {
    fun create(
        @Assisted("host") host: String,
        @Assisted("port") port: String,
        @Assisted("deviceId") deviceId: String,
    ): AwsIotPlatform
}
