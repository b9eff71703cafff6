/*
 * Provides app-wide singletons that the other modules draw on: coroutine dispatchers, the
 * SettingRecord store and two settings groups read from it, the project type, the Json
 * configuration, a true-time clock and the user service. Because SettingRecord is a singleton,
 * both settings groups and the UserService share one instance.
 */
package com.lorrara.mctmobile.inject

import android.app.Application
import android.content.Context
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.UserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideCoroutineDispatchers() = AppCoroutineDispatchers(
        io = Dispatchers.IO,
        computation = Dispatchers.Default,
        main = Dispatchers.Main,
    )

    @Singleton
    @Provides
    fun provideSettingRecord(@ApplicationContext context: Context): SettingRecord {
        // SettingRecord takes an Application, and the cast throws if the application context is
        // not one.
        return SettingRecord(context as Application)
    }

    /**
     * IoTModule reads ProjectType.MctMobile directly rather than this binding, so changing the
     * value here alone does not change the IoT device info.
     */
    @Singleton
    @Provides
    fun provideProjectType() = ProjectType.MctMobile

    @Singleton
    @Provides
    fun provideMcSystemSettingsGroup(settingRecord: SettingRecord) = settingRecord.mcSystemSettingsGroup

    @Singleton
    @Provides
    fun provideCafeteriaSettingsGroup(settingRecord: SettingRecord) = settingRecord.cafeteriaSettingsGroup

    /**
     * This is the Json instance IoTModule hands to its kotlinx serializer and deserializer
     * factories.
     */
    @Singleton
    @Provides
    fun provideJson(): Json = generateDefaultConfigJson()

    @Singleton
    @Provides
    fun provideMCTrueTime(mcLogger: MCLogger) = MCTrueTime(mcLogger)

    /**
     * Built as an SSO user service; the migration in AppMigrationModule calls logout on this same
     * singleton.
     */
    @Singleton
    @Provides
    fun provideUserService(
        mcLogger: MCLogger,
        settingRecord: SettingRecord,
        remoteServiceFactory: RemoteServiceFactory
    ) = UserService.createSsoUserService(
        mcLogger, settingRecord, remoteServiceFactory
    )


}
