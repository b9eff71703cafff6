package com.lorrara.android.cafeteria.iot.core

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import com.lorrara.android.cafeteria.iot.core.internal.Envelope
import com.lorrara.android.cafeteria.logger.MCLogger
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A channel the device receives messages over. [tag] names the platform for
 * [IotService.connectPlatforms]; [backendName] names the backend behind it, if any.
 *
 * [ioDispatcher], [mcLogger] and [isDebuggable] are injected after construction, so they must not
 * be used from a constructor.
 */
abstract class IotPlatform(val tag: String, val backendName: String?) {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mcLogger: MCLogger

    @JvmField
    @Inject
    var isDebuggable: Boolean = false

    protected val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + ioDispatcher) }

    private val _messageFlow = MutableSharedFlow<Envelope<String?>>(extraBufferCapacity = 64)
    val messageFlow: Flow<Envelope<String?>> = _messageFlow.asSharedFlow()

    // The latest state is replayed, so a collector that starts late still sees it.
    private val _connectionStateFlow = MutableSharedFlow<ConnectionState>(replay = 1)
    val connectionStateFlow: Flow<ConnectionState> = _connectionStateFlow.asSharedFlow()

    private val _subscriptionStateFlow = MutableSharedFlow<SubscriptionState>(extraBufferCapacity = 16)
    val subscriptionStateFlow: Flow<SubscriptionState> = _subscriptionStateFlow.asSharedFlow()

    abstract fun connect()

    abstract fun disconnect()

    /**
     * Hands a received message on. A null [topic] means the platform does not know it; the
     * message text then names its own topic.
     */
    protected suspend fun dispatchMessage(message: String?, topic: Topic? = null) {
        _messageFlow.emit(Envelope(topic, message, tag))
    }

    protected suspend fun dispatchConnectionState(state: ConnectionState) {
        mcLogger.i("IoT platform $tag: $state")
        _connectionStateFlow.emit(state)
    }

    protected suspend fun dispatchSubscriptionState(state: SubscriptionState) {
        _subscriptionStateFlow.emit(state)
    }

    interface Publishable {
        /**
         * Waits up to [waitingConnectedTimeout] for a connection, then sends; throws on failure.
         */
        suspend fun publishMessage(topic: Topic, message: String, waitingConnectedTimeout: Duration = 10.seconds)
    }

    interface Subscribable {
        fun subscribeTopic(topic: Topic)

        fun unsubscribeTopic(topic: Topic)
    }

    interface Factory {
        val tag: String

        fun get(coreComponent: CoreComponent): IotPlatform
    }
}
