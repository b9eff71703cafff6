/*
 * Room data-access class for the message table. It inserts messages without overwriting existing
 * rows and sets the responded, dispatched and backend-responded flags by message ID. It also reads
 * single rows or unresponded batches and prunes old rows a limited batch at a time. The two open
 * methods build on the abstract queries: one stores a message or fetches the copy already stored,
 * and the other sets the responded flag while still handing back its earlier value.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrara.android.cafeteria.iot.core.internal.Message
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity

@Dao
internal abstract class MessageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnore(message: MessageEntity): Long

    // Returns the stored row when the insert was ignored because the message already exists
    open suspend fun insertOrQuery(message: MessageEntity): MessageEntity {
        // With IGNORE, Room returns the new rowid on success and -1 when a conflict suppressed the
        // insert, so -1 is the only case that reads the stored row back.
        return if (insertOrIgnore(message) != -1L) {
            message
        } else {
            query(message.messageID)!!
        }
    }

    /**
     * Each update returns how many rows changed, which is 0 when no message has that ID.
     */
    @Query("UPDATE message SET is_responded = :isResponded WHERE message_id = :messageID")
    abstract suspend fun updateIsResponded(messageID: Long, isResponded: Boolean): Int

    @Query("UPDATE message SET is_dispatched = :isDispatched WHERE message_id = :messageID")
    abstract suspend fun updateIsDispatched(messageID: Long, isDispatched: Boolean): Int

    @Query("UPDATE message SET is_backend_responded = :isBackendResponded WHERE message_id = :messageID")
    abstract suspend fun updateIsBackendResponded(messageID: Long, isBackendResponded: Boolean): Int

    @Query("SELECT * FROM message WHERE message_id = :messageID")
    abstract suspend fun query(messageID: Long): MessageEntity?

    // Updates the flag only when it differs; returns the entity as it was read
    open suspend fun queryAndUpdateIsResponded(messageID: Long, isResponded: Boolean): MessageEntity? {
        return this.query(messageID)?.also {
            // Comparing first skips the write when the flag already matches; for example, reading
            // true and asking for true issues no UPDATE.
            if (it.isResponded != isResponded) {
                updateIsResponded(messageID, isResponded)
            }
        }
    }

    @Query("SELECT is_backend_responded FROM message WHERE message_id = :messageID")
    abstract suspend fun queryIsBackendResponded(messageID: Long): Boolean

    @Query("SELECT * FROM message WHERE message_id = :messageID AND is_responded = 0")
    abstract suspend fun queryNotResponded(messageID: Long): Message?

    @Query("SELECT * FROM message WHERE is_responded = 0 AND action IN (:actions) AND create_time > :beginTime")
    abstract suspend fun queryNotRespondedByActionsAndTime(actions: Collection<String>, beginTime: Long): List<Message>

    /**
     * At most limit rows are removed per call, and rows whose create_time equals time are kept
     * because the comparison is strict.
     */
    @Query("DELETE FROM message WHERE create_time < :time LIMIT :limit")
    abstract suspend fun deleteBeforeSpecificTime(time: Long, limit: Int): Int
}
