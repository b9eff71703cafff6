/*
 * Room access to the response table, keyed by message ID: add a row without replacing one, upsert,
 * look up, delete, and pick capped batches for retrying.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity

@Dao
internal abstract class ResponseDao {
    /**
     * IGNORE leaves an existing row for the same message ID untouched, and Room then returns -1
     * instead of a row ID.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnore(response: ResponseEntity): Long

    /**
     * Returns the number of rows deleted, 0 when no row has that message ID.
     */
    @Query("DELETE FROM response WHERE message_id = :messageID")
    abstract suspend fun delete(messageID: Long): Int

    @Upsert
    abstract suspend fun insertOrUpdate(response: ResponseEntity): Long

    /**
     * Null when no row exists for that message ID.
     */
    @Query("SELECT * FROM response WHERE message_id = :messageID")
    abstract suspend fun query(messageID: Long): ResponseEntity?

    /**
     * Newest first, older than [messageTime], retried fewer than [retryCount] times.
     */
    @Query("SELECT * FROM response WHERE retry_count < :retryCount AND message_time < :messageTime ORDER BY message_time DESC LIMIT :limit")
    abstract suspend fun queryForRetryRespond(retryCount: Int, messageTime: Long, limit: Int): List<ResponseEntity>
}
