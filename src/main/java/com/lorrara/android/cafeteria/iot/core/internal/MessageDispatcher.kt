package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.IotSubscriber

/**
 * Each call returns true when a subscriber took the message.
 */
internal interface MessageDispatcher {
    fun dispatchNormalMessage(message: Message): Boolean

    fun dispatchNormalMessageToSpecificSubscriber(message: Message, subscriber: IotSubscriber<*>): Boolean

    fun dispatchPassthroughMessage(message: String, topic: String): Boolean
}
