package com.lorrara.android.cafeteria.iot.core.internal

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A normal message as the backend sends it, and as the not-responded queries read it back.
 */
@Serializable
data class Message(
    @ColumnInfo(name = "message_id")
    val messageID: Long,
    @ColumnInfo(name = "task_id")
    val taskID: Long,
    @ColumnInfo(name = "action")
    val action: String,
    @ColumnInfo(name = "topic")
    val topic: String,
    @ColumnInfo(name = "create_time")
    val createTime: Long,
    @ColumnInfo(name = "payload")
    val payload: JsonElement,
)
