/*
 * Dagger module exposing the cafeteria and system settings groups of the bound SettingRecord for
 * direct injection. Because both are singleton-scoped, each property is read once per component
 * and that object is reused.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataStoreModule {
    @Singleton
    @Provides
    fun provideCafeteriaSettingsGroup(settingRecord: SettingRecord): CafeteriaSettingsGroup =
        settingRecord.cafeteriaSettingsGroup

    @Singleton
    @Provides
    fun provideMcSystemSettingsGroup(settingRecord: SettingRecord): McSystemSettingsGroup =
        settingRecord.mcSystemSettingsGroup
}
