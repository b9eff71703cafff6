package com.lorrara.android.cafeteria.iot.core.repo.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An acknowledgement waiting to be sent; [payload] is the JSON published on the ack topic. The row
 * goes away with its message.
 */
@Entity(
    tableName = "response",
    indices = [Index("message_time")],
    foreignKeys = [
        ForeignKey(
            entity = MessageEntity::class,
            parentColumns = ["message_id"],
            childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
)
data class ResponseEntity(
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    val messageID: Long,
    @ColumnInfo(name = "message_time")
    val messageTime: Long,
    @ColumnInfo(name = "retry_count")
    val retryCount: Int,
    @ColumnInfo(name = "payload")
    val payload: String,
)
