/*
 * Sealed state types that IoT platforms publish. ConnectionState reports, per platform tag and
 * optional backend name, whether the link is up or lost. SubscriptionState reports, per topic,
 * whether subscribing succeeded, failed or was undone. The failure cases carry an optional
 * throwable.
 */
package com.lorrara.android.cafeteria.iot.core

sealed class ConnectionState {
    abstract val tag: String
    abstract val backendName: String?

    data class Connected(override val tag: String, override val backendName: String?) : ConnectionState()

    data class ConnectionLost(
        override val tag: String,
        override val backendName: String?,
        val throwable: Throwable?,
    ) : ConnectionState()
}

sealed class SubscriptionState {
    abstract val tag: String
    abstract val topic: Topic

    data class Subscribed(override val tag: String, override val topic: Topic) : SubscriptionState()

    data class SubscribeFailed(
        override val tag: String,
        override val topic: Topic,
        val throwable: Throwable?,
    ) : SubscriptionState()

    data class Unsubscribed(override val tag: String, override val topic: Topic) : SubscriptionState()
}
