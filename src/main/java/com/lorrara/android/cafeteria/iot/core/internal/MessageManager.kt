/*
 * Stores incoming IoT messages, hands them to a MessageDispatcher and sends their responses (acks)
 * back to the platform. Normal messages are recorded through Repository and dispatched while
 * holding a mutex. Responses are first written as ResponseEntity rows. They are then queued on a
 * rendezvous channel that a single loop started in init drains, so ack publishes run one at a time
 * in the order they are received. A publish that fails keeps its row with a higher retryCount, and
 * the loop from startRetryFailedResponseWork feeds such rows back into the same channel.
 */
package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.IotSerializer
import com.lorrara.android.cafeteria.iot.core.IotSubscriber
import com.lorrara.android.cafeteria.iot.core.Topic
import com.lorrara.android.cafeteria.iot.core.findSerializer
import com.lorrara.android.cafeteria.iot.core.repo.Repository
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity
import com.lorrara.android.cafeteria.logger.MCLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Singleton
internal class MessageManager @Inject constructor(
    private val json: Json,
    private val mcLogger: MCLogger,
    private val repository: Repository,
    private val iotCoroutineScope: CoroutineScope,
    private val serializerFactories: Collection<IotSerializer.Factory>
) {

    /**
     * Held by handleNormalMessage and handleHistoryMessage, so the insert-or-query step and the
     * isDispatched check never interleave between them. scheduleRetryDispatch does not take it.
     */
    private val dispatchMutex = Mutex()

    /**
     * With RENDEZVOUS, each send suspends until the respond loop receives the task, so at most one
     * task is handed over at a time.
     */
    private val respondingChannel: Channel<RespondingTask> = Channel(Channel.RENDEZVOUS)

    companion object {
        // Passed as the retryCount limit to queryResponseForRetry, which bounds how often a failed
        // ack is picked up again.
        const val MAX_RESPOND_RETRY_COUNT = 100
    }

    init {
        // 启动 Respond 任务
        iotCoroutineScope.launch {
            // Runs for the lifetime of iotCoroutineScope and is the only receiver, so
            // performRespondLogic never runs concurrently with itself.
            while (isActive) {
                val respondingTask = respondingChannel.receive()
                performRespondLogic(respondingTask)
            }
        }
    }

    fun startRetryFailedResponseWork(retryInterval: Duration, publishable: IotPlatform.Publishable) {
        // The Job is not kept or returned, so each call starts another loop that runs until
        // iotCoroutineScope is cancelled.
        iotCoroutineScope.launch {
            while (isActive) {
                checkFailedResponse(publishable = publishable)
                delay(retryInterval)
            }
        }
    }

    private suspend fun checkFailedResponse(publishable: IotPlatform.Publishable) {
        // 从 response 表中获取所有未发送成功，并且重试次数没超限的消息进行发送
        if (!coroutineContext.isActive) return
        // Pages through retryable rows one at a time. The first query uses Long.MAX_VALUE as
        // createTime, and each later query passes the messageTime of the row just queued as the
        // cursor.
        var responseList = repository.queryResponseForRetry(
            retryCount = MAX_RESPOND_RETRY_COUNT,
            createTime = Long.MAX_VALUE,
            pageSize = 1
        )
        while (responseList.isNotEmpty()) {
            val response = responseList.first()
            val cursor = response.messageTime
            // No deferred is attached, so a failure here only raises retryCount and logs. This
            // call waits until the respond loop takes the task.
            respondingChannel.send(RespondingTask(response.messageID, publishable))
            if (!coroutineContext.isActive) return
            responseList = repository.queryResponseForRetry(
                retryCount = MAX_RESPOND_RETRY_COUNT,
                createTime = cursor,
                pageSize = 1
            )
        }
    }

    /**
     * 1. 更新 isResponded 为 true；
     * 2. 插入 Respond 表。
     */
    suspend fun respond(
        messageID: Long,
        payload: Any?,
        payloadType: KType?,
        publishable: IotPlatform.Publishable
    ) {
        // Marks the message as responded locally and returns the updated row. A null result means
        // no such message and is turned into an exception.
        val updatedMessage: MessageEntity =
            repository.queryMessageAndUpdateIsResponded(messageID, true)
                ?: throw IllegalStateException("Message with ID($messageID) isn't exist.")

        // Once the backend has acknowledged the message, no response row is written and nothing is
        // published.
        if (updatedMessage.isBackendResponded) {
            // Be responded already, skip
            return
        }

        // Builds the ack body. A null payload becomes JsonNull. A String payload is passed through
        // unchanged and must itself be JSON text, because parseToJsonElement parses it. For
        // example, "{\"a\":1}" becomes a nested object, while plain ok text throws.
        val responseObj = buildJsonObject {
            put("deviceID", repository.getInitRspDataOrThrow().deviceID)
            put("messageID", messageID)
            put("taskID", updatedMessage.taskID)
            put(
                "payload",
                payload?.let {
                    json.parseToJsonElement(serializeByOuterSerializer(it, payloadType))
                } ?: JsonNull
            )
        }
        // messageTime copies the message's createTime. It is the cursor that checkFailedResponse
        // pages by.
        repository.insertOrIgnoreResponse(
            ResponseEntity(
                messageID = messageID,
                messageTime = updatedMessage.createTime,
                retryCount = 0,
                payload = responseObj.toString()
            )
        )
        // The respond loop completes this normally on success or when the row is missing, and
        // exceptionally on publish failure. This makes respond rethrow the publish error, while
        // the row stays stored for retry.
        val deferred = CompletableDeferred<Unit>()
        respondingChannel.send(
            RespondingTask(
                messageID = messageID,
                publishable = publishable,
                deferred = deferred
            )
        )
        deferred.await()
    }


    /**
     * 1. 从 response 表中获取 ack 消息体；
     * 2. 发送到 ack 主题；
     * 3. 更新 isBackendResponded 为 true；
     * 4. 从 response 表删除 ack 消息体。
     */
    private suspend fun performRespondLogic(respondingTask: RespondingTask) {
        val messageID = respondingTask.messageID

        // A retry task can arrive after an earlier task has already succeeded and deleted the row.
        // In that case the task just completes.
        val response = repository.queryResponse(messageID)
        if (response == null) {
            mcLogger.i("Response with ID($messageID) isn't exist.")
            respondingTask.deferred?.complete(Unit)
            return
        }

        kotlin.runCatching {
            // Returning ackTopic from the block makes it available to the success log.
            val ackTopic = repository.getInitRspDataOrThrow().push.mqtt.ackTopic
            respondingTask.publishable.publishMessage(
                topic = Topic.Normal(ackTopic),
                message = response.payload
            )
            ackTopic
        }.onFailure { exception ->
            repository.insertOrUpdateResponse(
                response.copy(retryCount = response.retryCount + 1)
            )
            respondingTask.deferred?.completeExceptionally(exception)
            mcLogger.e(
                exception,
                "Respond for message($messageID) failed, message: ${response.payload}, retryCount = ${response.retryCount}."
            )
        }
            .onSuccess { ackTopic ->
                repository.updateMessageIsBackendResponded(messageID, true)
                repository.deleteResponse(messageID)

                respondingTask.deferred?.complete(Unit)
                mcLogger.i(
                    "Respond for message($messageID) success, topic: $ackTopic, message: ${response.payload}, retryCount = ${response.retryCount}."
                )
            }
    }

    private fun serializeByOuterSerializer(value: Any, valueType: KType?): String {
        // Strings skip serializer lookup entirely.
        if (value is String) return value

        // An explicit valueType wins. Otherwise the type is built from the runtime class, which
        // cannot express type arguments, so a generic object such as a List without valueType is
        // rejected.
        val runtimeType = valueType
            ?: value::class.run {
                if (typeParameters.isNotEmpty()) {
                    throw IllegalStateException(
                        "If message object has type parameters, must set the object type by valueType parameter."
                    )
                }
                createType()
            }

        // The serializer is chosen by findSerializer from the injected factories, based on the
        // resolved type.
        val iotSerializer = serializerFactories.findSerializer(runtimeType)

        return iotSerializer.serialize(value, runtimeType)
    }

    suspend fun publishMessage(
        topic: Topic,
        message: Any,
        messageType: KType?,
        publishable: IotPlatform.Publishable
    ) {
        // Serialization runs outside runCatching, so its errors propagate without the failure log
        // below.
        val payload = serializeByOuterSerializer(message, messageType)
        runCatching {
            publishable.publishMessage(
                topic = topic,
                message = payload
            )
        }.onSuccess {
            mcLogger.i("Publish message success, topic = ${topic.name}, message = $payload")
        }.onFailure { exception ->
            mcLogger.e(
                exception,
                "Publish message failed, topic = ${topic.name}, message = $payload"
            )
        }.getOrThrow()
    }

    suspend fun handleMessage(
        envelope: Envelope<String>,
        subscribedTopicSet: Set<String>,
        dispatcher: MessageDispatcher,
        publishable: IotPlatform.Publishable
    ) {
        // 透传消息在已订阅时直接转发到主题对应的回调
        envelope.topic
            .let { topic ->
                when (topic) {
                    is Topic.Passthrough -> {
                        // Passthrough messages are not stored in the repository. They are
                        // forwarded only when their topic is subscribed.
                        val topicName = topic.name
                        if (subscribedTopicSet.contains(topicName)) {
                            dispatcher.dispatchPassthroughMessage(envelope.message, topicName)
                        } else {
                            mcLogger.i(
                                "Dispatch passthrough message failed, because $topic is not subscribed. ${envelope.message}"
                            )
                        }
                    }

                    else -> {
                        // Parses the raw envelope into a Message envelope. Its topic may be null,
                        // and a null name is never in subscribedTopicSet, so such messages are
                        // logged and dropped.
                        normal(envelope, json)
                            .run {
                                if (subscribedTopicSet.contains(this.topic?.name)) {
                                    handleNormalMessage(this, dispatcher, publishable)
                                } else {
                                    mcLogger.i(
                                        "Dispatch normal message denied, because ${this.topic} is not subscribed. ${envelope.message}"
                                    )
                                }
                            }
                    }
                }
            }
    }

    /**
     * Dispatch normal message under the dispatch lock; a message already responded locally
     * but not yet by the backend is queued for responding again.
     */
    private suspend fun handleNormalMessage(
        envelope: Envelope<Message>,
        dispatcher: MessageDispatcher,
        publishable: IotPlatform.Publishable
    ) {
        dispatchMutex.withLock {
            // For a redelivered message this yields the stored row with its existing flags, which
            // drives the branch below.
            var message = repository.insertOrQueryMessage(
                message = envelope.message,
                platformTag = envelope.platformTag
            )

            if (!message.isDispatched) {
                // isDispatched is set only when the dispatcher accepts the message. A rejected
                // message is offered again on its next delivery.
                performNormalDispatchLogic(envelope.message, dispatcher)
            } else {
                // Auto-responding
                if (message.isResponded && !message.isBackendResponded) {
                    // The send is launched in a separate coroutine because the rendezvous send
                    // would otherwise suspend while dispatchMutex is held.
                    iotCoroutineScope.launch {
                        respondingChannel.send(
                            RespondingTask(
                                messageID = message.messageID,
                                publishable = publishable
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun performNormalDispatchLogic(
        message: Message,
        dispatcher: MessageDispatcher
    ) {
        // return true if dispatched
        if (dispatcher.dispatchNormalMessage(message)) {
            // Update state
            repository.updateMessageIsDispatched(messageID = message.messageID, isDispatched = true)
        }
    }

    /**
     * 从非响应队列中获取自 [beginningTime] 到当前时间的指定 [actions] 消息列表，并将他们分发给指定的订阅者。
     */
    suspend fun handleHistoryMessage(
        actions: Collection<String>,
        beginningTime: Long,
        dispatcher: MessageDispatcher
    ) {
        // performNormalDispatchLogic does not check isDispatched, so each message the query
        // returns is handed to the dispatcher regardless of that flag.
        dispatchMutex.withLock {
            repository
                .queryNotRespondedMessagesByActionsAndTime(
                    actionCollection = actions,
                    startTime = beginningTime
                )
                .forEach { message ->
                    performNormalDispatchLogic(message, dispatcher)
                }
        }
    }

    /**
     * Returns the Job so the caller can cancel the pending retry. If the message no longer exists
     * when the delay ends, nothing is dispatched.
     */
    fun scheduleRetryDispatch(
        messageID: Long,
        delayTime: Duration,
        dispatcher: MessageDispatcher,
        subscriber: IotSubscriber<*>
    ): Job {
        // Dispatch the message again after [delayTime]
        return iotCoroutineScope.launch {
            delay(delayTime)
            repository.queryMessage(messageID)?.let { message ->
                performNormalDispatchLogic(message, dispatcher)
            }
        }
    }
}
