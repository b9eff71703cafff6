package com.lorrara.android.cafeteria.iot.core.repo.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.json.JsonElement

/**
 * A received normal message and how far it got: handed to a subscriber (dispatched), answered by
 * it (responded) and acknowledged to the backend (backend responded).
 */
@Entity(tableName = "message", indices = [Index("create_time")])
data class MessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    val messageID: Long,
    @ColumnInfo(name = "task_id")
    val taskID: Long,
    @ColumnInfo(name = "topic")
    val topic: String,
    @ColumnInfo(name = "action")
    val action: String,
    @ColumnInfo(name = "create_time")
    val createTime: Long,
    @ColumnInfo(name = "payload")
    val payload: JsonElement,
    @ColumnInfo(name = "platform_tag")
    val platformTag: String,
    @ColumnInfo(name = "is_responded")
    val isResponded: Boolean = false,
    @ColumnInfo(name = "is_backend_responded")
    val isBackendResponded: Boolean = false,
    @ColumnInfo(name = "is_dispatched")
    val isDispatched: Boolean = false,
)
