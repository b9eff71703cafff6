/*
 * Declares the Room database holding message and response rows, with JSON-valued columns converted
 * through JsonConverter.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity

/**
 * At schema version 1 with no exported schema, changing either entity needs a version bump and a
 * migration. Room fails to open an existing database otherwise, because LocalModule adds no
 * fallback.
 */
@Database(entities = [MessageEntity::class, ResponseEntity::class], version = 1, exportSchema = false)
@TypeConverters(JsonConverter::class)
internal abstract class IotDatabase : RoomDatabase() {
    /**
     * Room implements both getters, and LocalModule calls them on the singleton database.
     */
    abstract fun getMessageDao(): MessageDao

    abstract fun getResponseDao(): ResponseDao
}
