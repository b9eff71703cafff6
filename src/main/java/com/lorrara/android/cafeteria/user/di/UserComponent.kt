/*
 * Dagger singleton component that builds the default and SSO user services from UserModule. Its
 * factory binds five values at creation: a logger, the setting record, the remote service factory,
 * a server URL string and a coroutine dispatcher.
 */
package com.lorrara.android.cafeteria.user.di

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.user.internal.DefaultUserService
import com.lorrara.android.cafeteria.user.internal.SsoUserService
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
@Component(modules = [UserModule::class])
internal interface UserComponent {

    fun getDefaultUerService(): DefaultUserService

    fun getSsoUserService(): SsoUserService

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance mcLogger: MCLogger,
            @BindsInstance settingRecord:SettingRecord,
            @BindsInstance remoteServiceFactory: RemoteServiceFactory,
            @BindsInstance graphQLServerUrl: String,
            @BindsInstance coroutineDispatcher: CoroutineDispatcher
        ): UserComponent

    }

}
