/*
 * Backs IotService with a message manager, a subscriber manager, a repository and a platform
 * manager that is built on first use. Subscribers may register at any time. The first read of
 * platformManager, from connectPlatforms, respond or collecting connectionStateFlow, builds it and
 * runs startPlatformWork once. That work collects incoming messages, keeps push-topic
 * subscriptions in step with device init data, subscribes the passthrough topics gathered so far,
 * starts response retries and schedules daily history cleanup. subscribedTopics is shared with
 * message handling, which uses it to decide which incoming topics to handle.
 */
package com.lorrara.android.cafeteria.iot.core

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import com.lorrara.android.cafeteria.iot.core.internal.Envelope
import com.lorrara.android.cafeteria.iot.core.internal.MessageManager
import com.lorrara.android.cafeteria.iot.core.internal.PlatformManager
import com.lorrara.android.cafeteria.iot.core.internal.SubscriberManager
import com.lorrara.android.cafeteria.iot.core.repo.InitializerMediator
import com.lorrara.android.cafeteria.iot.core.repo.Repository
import com.lorrara.android.cafeteria.iot.core.sub.IotSubService
import com.lorrara.android.cafeteria.iot.core.worker.CleanHistoryMessageWorker
import com.lorrara.android.cafeteria.iot.core.worker.IotWorkerFactory
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import dagger.Lazy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Singleton
internal class IotServiceImpl @Inject constructor(
    private val context: Context,
    private val iotCoroutineScope: CoroutineScope,
    private val messageManager: MessageManager,
    private val platformManagerLazy: Lazy<PlatformManager>,
    private val subscriberManager: SubscriberManager,
    private val repository: Repository,
    private val iotWorkerFactory: IotWorkerFactory,
    private val subServiceFactories: Collection<IotSubService.Factory<out IotSubService>>,
    private val coreComponent: CoreComponent,
    private val mcLogger: MCLogger,
    private val mcTrueTime: MCTrueTime,
) : IotService {

    /**
     * Names of the topics whose messages are handled: the device's push topics and the
     * passthrough subscribers' topics.
     */
    private val subscribedTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * add returns false for a name already present, so a topic shared by several subscribers is
     * subscribed only once.
     */
    private val passthroughTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Built on the first connect: building the platforms needs the initialized device.
     */
    private val platformManagerDelegate = lazy { platformManagerLazy.get().also(::startPlatformWork) }
    private val platformManager: PlatformManager by platformManagerDelegate

    /**
     * Built on the first getSubService call; if two factories share a type, associate keeps the
     * later one.
     */
    private val subServices: Map<KClass<*>, IotSubService> by lazy {
        subServiceFactories.associate { it.type to it.create(coreComponent) }
    }

    override val initializerMediator: InitializerMediator
        get() = repository.initializerMediator

    /**
     * Wrapped in flow so that reading the property does not build the platform manager; collecting
     * it does.
     */
    override val connectionStateFlow: Flow<ConnectionState> = flow {
        emitAll(platformManager.connectionStateFlow)
    }

    override fun initialDataOrNull(): InitialData? = repository.initializerMediator.initRspData.value

    override fun connectPlatforms(vararg tags: String) {
        platformManager.connectPlatforms(tags.toList())
    }

    override fun subscribe(subscriber: IotSubscriber<*>) {
        // When addSubscriber returns null, no history is replayed and no topics are added.
        val dispatcher = subscriberManager.addSubscriber(subscriber) ?: return
        if (subscriber is IotNormalSubscriber<*>) {
            iotCoroutineScope.launch {
                // The window is measured on MCTrueTime's clock: at now = 200,000,000 ms it starts
                // at 200,000,000 − 86,400,000 = 113,600,000 ms.
                messageManager.handleHistoryMessage(
                    actions = subscriber.actions,
                    beginningTime = mcTrueTime.nowInMillis() - HISTORY_DURATION.inWholeMilliseconds,
                    dispatcher = dispatcher,
                )
            }
        }
        if (subscriber is IotPassthroughSubscriber<*>) {
            // Keeps only names new to passthroughTopics: topics [a, b] after an earlier [b] give
            // newTopics [a].
            val newTopics = subscriber.topics.filter { passthroughTopics.add(it) }
            subscribedTopics += newTopics
            // Checking isInitialized avoids building the platform manager here; until it exists,
            // the names wait in passthroughTopics for startPlatformWork.
            if (platformManagerDelegate.isInitialized()) {
                platformManager.subscribeTopics(newTopics.map { Topic.Passthrough(it) })
            }
        }
    }

    override fun unsubscribe(subscriber: IotSubscriber<*>) {
        subscriberManager.removeSubscriber(subscriber)
    }

    override suspend fun respond(messageID: Long, payload: Any?, payloadType: KType?) {
        // Reading platformManager here builds it if nothing has connected yet.
        messageManager.respond(messageID, payload, payloadType, platformManager)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : IotSubService> getSubService(type: KClass<T>): T? = subServices[type] as T?

    private fun startPlatformWork(platformManager: PlatformManager) {
        iotCoroutineScope.launch {
            // Envelopes without message text are dropped before handling.
            platformManager.messageFlow.collect { envelope ->
                val message = envelope.message ?: return@collect
                // Failures are caught and logged per message, so one bad message does not end the
                // collector.
                runCatching {
                    messageManager.handleMessage(
                        envelope = Envelope(envelope.topic, message, envelope.platformTag),
                        subscribedTopicSet = subscribedTopics,
                        dispatcher = subscriberManager,
                        publishable = platformManager,
                    )
                }.onFailure { mcLogger.e(it, "Handle message from ${envelope.platformTag} failed: $message") }
            }
        }
        iotCoroutineScope.launch {
            platformManager.subscriptionStateFlow.collect { mcLogger.i("IoT subscription: $it") }
        }
        // The push topics follow the initialized device; those known now are subscribed before
        // this returns, so before any platform connects.
        iotCoroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Topics of the previous init data, kept to find the ones that dropped out.
            var pushTopics = emptyList<Topic>()
            repository.initializerMediator.initRspData.filterNotNull().collect { initRspData ->
                val topics = initRspData.push.mqtt.topics.map { Topic.Normal(it) }
                // Previous [t1, t2] and new [t2, t3] give dropped [t1]: t1 is unsubscribed and no
                // longer handled, then t2 and t3 are subscribed.
                val dropped = pushTopics - topics.toSet()
                platformManager.unsubscribeTopics(dropped)
                subscribedTopics -= dropped.map { it.name }.toSet()
                subscribedTopics += topics.map { it.name }
                platformManager.subscribeTopics(topics)
                pushTopics = topics
            }
        }
        // Covers passthrough topics registered before the platform manager existed; later ones are
        // subscribed from subscribe.
        platformManager.subscribeTopics(passthroughTopics.map { Topic.Passthrough(it) })
        messageManager.startRetryFailedResponseWork(RESPOND_RETRY_INTERVAL, platformManager)
        scheduleCleanHistoryWork()
    }

    /**
     * Unless the app set WorkManager up itself, it is set up here with the IoT workers.
     */
    private fun scheduleCleanHistoryWork() {
        // A WorkManager failure is logged, not thrown, so it cannot break startPlatformWork.
        runCatching {
            // WorkManager.initialize throws when it is already initialized, so it is called only
            // if the app has not set it up.
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(iotWorkerFactory).build())
            }
            // KEEP leaves an already enqueued cleanup in place, so repeated starts do not restart
            // its one-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                CleanHistoryMessageWorker.UNIQUE_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(CleanHistoryMessageWorker::class.java, 1, TimeUnit.DAYS).build(),
            )
        }.onFailure { mcLogger.e(it, "Schedule cleaning of history messages failed.") }
    }

    companion object {
        private val HISTORY_DURATION = 1.days
        private val RESPOND_RETRY_INTERVAL = 1.minutes
    }
}
