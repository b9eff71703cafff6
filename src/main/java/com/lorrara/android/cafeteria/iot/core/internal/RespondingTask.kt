package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.IotPlatform
import kotlinx.coroutines.CompletableDeferred

/**
 * One acknowledgement to send. [deferred], when given, is completed with the outcome.
 */
internal class RespondingTask(
    val messageID: Long,
    val publishable: IotPlatform.Publishable,
    val deferred: CompletableDeferred<Unit>? = null,
)
