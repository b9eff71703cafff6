/*
 * Builds the Room database once per component and exposes its two DAOs.
 */
package com.lorrara.android.cafeteria.iot.core.di

import android.content.Context
import androidx.room.Room
import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class LocalModule {
    companion object {
        @Provides
        @Singleton
        fun provideIotDatabase(context: Context, jsonConverter: JsonConverter): IotDatabase =
            Room.databaseBuilder(context, IotDatabase::class.java, "iot.db")
                .addTypeConverter(jsonConverter)
                .build()

        /**
         * Not scoped, but the database is a singleton, so every DAO comes from the same database.
         */
        @Provides
        fun provideMessageDao(db: IotDatabase): MessageDao = db.getMessageDao()

        @Provides
        fun provideRespondDao(db: IotDatabase): ResponseDao = db.getResponseDao()
    }
}
