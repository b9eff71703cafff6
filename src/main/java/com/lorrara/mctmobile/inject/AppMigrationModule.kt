/*
 * Builds the app's migration list and the AppMigrations object that receives it, both as
 * singletons. The list is bound under the name "migrations" so the second provider can select it,
 * and VERSION supplies both the single step's targetVersion and the migrationVersion passed to
 * AppMigrations.
 */
package com.lorrara.mctmobile.inject

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.cafeteria.android.appmigration.AppMigration
import com.lorrara.cafeteria.android.appmigration.AppMigrations
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppMigrationModule {


    const val VERSION = 1

    @Singleton
    @Provides
    @Named("migrations")
    fun provideAppMigrationList(userService: UserService): List<AppMigration> {
        // 按照需要升级的版本号从低到高排序

        val items: MutableList<AppMigration> = ArrayList()
        // The only step logs the user out through the singleton UserService; a new step goes after
        // it with a higher targetVersion, keeping the ascending order the comment above asks for.
        items.add(object : AppMigration {
            override val targetVersion: Int
                get() = VERSION

            override suspend fun migrate() {
                // 退出登录
                userService.logout()
            }

        })

        return items
    }

    @Singleton
    @Provides
    fun provideAppMigrations(
        mcLogger: MCLogger,
        settingRecord: SettingRecord,
        @Named("migrations") migrations: List<@JvmSuppressWildcards AppMigration>
    ): AppMigrations {
        return AppMigrations(
            mcLogger = mcLogger,
            settingRecord = settingRecord,
            migrationVersion = VERSION,
            migrationList = migrations
        )
    }
}
