/*
 * Puts the init state and the two DAOs behind one singleton, so callers never touch Room or the
 * mediator directly. Each message method maps to exactly one MessageDao call, and each response
 * method to exactly one ResponseDao call. The init state is read from the mediator's StateFlow at
 * call time, not copied, so it always reflects the latest successful init.
 */
package com.lorrara.android.cafeteria.iot.core.repo

import com.lorrara.android.cafeteria.iot.core.internal.Message
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.InitRspData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device's init state and its stored messages and pending acknowledgements.
 */
@Singleton
class Repository @Inject internal constructor(
    val initializerMediator: InitializerMediator,
    private val apiDelegate: ApiDelegate,
    private val messageDao: MessageDao,
    private val responseDao: ResponseDao,
) {
    /**
     * Reads the StateFlow's current value. Before any successful init it is null, and the
     * device-ID and certificate providers in CoreModule throw through this call.
     */
    fun getInitRspDataOrThrow(): InitRspData =
        initializerMediator.initRspData.value ?: throw IllegalStateException("The device isn't initialized.")

    /**
     * Copies every Message field one to one and adds platformTag, the one column Message does not
     * carry. The returned entity is whatever the DAO's insertOrQuery yields.
     */
    internal suspend fun insertOrQueryMessage(message: Message, platformTag: String): MessageEntity =
        messageDao.insertOrQuery(
            MessageEntity(
                messageID = message.messageID,
                taskID = message.taskID,
                topic = message.topic,
                action = message.action,
                createTime = message.createTime,
                payload = message.payload,
                platformTag = platformTag,
            )
        )

    /**
     * Returns the plain Message shape rather than the entity, limited to what the DAO's
     * not-responded query selects.
     */
    internal suspend fun queryMessage(messageID: Long): Message? = messageDao.queryNotResponded(messageID)

    /**
     * Sets the flag and returns the entity in one DAO call, so callers need no separate read after
     * the update.
     */
    internal suspend fun queryMessageAndUpdateIsResponded(messageID: Long, isResponded: Boolean): MessageEntity? =
        messageDao.queryAndUpdateIsResponded(messageID, isResponded)

    /**
     * Only sets the dispatched flag for this message ID; no other column changes.
     */
    internal suspend fun updateMessageIsDispatched(messageID: Long, isDispatched: Boolean) {
        messageDao.updateIsDispatched(messageID, isDispatched)
    }

    /**
     * Only sets the backend-responded flag for this message ID.
     */
    internal suspend fun updateMessageIsBackendResponded(messageID: Long, isBackendResponded: Boolean) {
        messageDao.updateIsBackendResponded(messageID, isBackendResponded)
    }

    /**
     * Passes the actions and start time straight to the DAO and returns its list, in the DAO's
     * order.
     */
    internal suspend fun queryNotRespondedMessagesByActionsAndTime(
        actionCollection: Collection<String>,
        startTime: Long,
    ): List<Message> = messageDao.queryNotRespondedByActionsAndTime(actionCollection, startTime)

    /**
     * Deletes at most [limit] messages created before [time], with their acknowledgements.
     */
    internal suspend fun deleteMessagesBefore(time: Long, limit: Int): Int =
        messageDao.deleteBeforeSpecificTime(time, limit)

    /**
     * Differs from insertOrUpdateResponse only in the DAO method it calls. Pick between them by
     * how the DAO treats an existing row for the same message.
     */
    internal suspend fun insertOrIgnoreResponse(response: ResponseEntity) {
        responseDao.insertOrIgnore(response)
    }

    internal suspend fun insertOrUpdateResponse(response: ResponseEntity) {
        responseDao.insertOrUpdate(response)
    }

    /**
     * Returns null when the DAO finds no response for that message ID.
     */
    internal suspend fun queryResponse(messageID: Long): ResponseEntity? = responseDao.query(messageID)

    internal suspend fun deleteResponse(messageID: Long) {
        responseDao.delete(messageID)
    }

    /**
     * All three limits go unchanged to queryForRetryRespond; pageSize bounds one batch, so callers
     * page by calling again.
     */
    internal suspend fun queryResponseForRetry(retryCount: Int, createTime: Long, pageSize: Int): List<ResponseEntity> =
        responseDao.queryForRetryRespond(retryCount, createTime, pageSize)
}
