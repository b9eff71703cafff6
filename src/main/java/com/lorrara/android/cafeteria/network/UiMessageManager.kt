package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.mcexception.McException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

enum class Messagetype { Success, Error }

/**
 * A message for the screen; stable ones stay until dismissed.
 */
data class UiMessage(
    val message: String,
    val type: Messagetype,
    val stable: Boolean = false,
    val id: Long,
    val mcException: McException? = null,
)

/**
 * Queues messages for the screen; each message reaches one collector once, in order, even when
 * emitted before the screen collects.
 */
class UiMessageManager {
    private val channel = Channel<UiMessage>(Channel.UNLIMITED)

    val message: Flow<UiMessage> = channel.receiveAsFlow()

    suspend fun emitMessage(message: UiMessage) {
        channel.send(message)
    }
}
