/*
 * Dagger module that hands out the McSystemSettingsGroup held by the bound SettingRecord, so
 * classes in the user graph can inject that group directly.
 */
package com.lorrara.android.cafeteria.user.di

import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import dagger.Module
import dagger.Provides

@Module
internal interface UserModule {


    companion object {

        @Provides
        fun provideMCSystemSettingsGroup(settingRecord: SettingRecord): McSystemSettingsGroup = settingRecord.mcSystemSettingsGroup
    }

}
