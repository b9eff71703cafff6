package com.lorrara.android.cafeteria.iot.core.repo.remote.data

import com.lorrara.android.cafeteria.iot.core.InitialData
import kotlinx.serialization.Serializable

/**
 * What every init answer carries: the device's ID and code, where its messages are pushed and the
 * certificate it connects to the MQTT broker with.
 */
abstract class InitRspData : InitialData {
    abstract val push: Push
    abstract val cert: IotCert
}

@Serializable
data class Push(
    val mqtt: Mqtt,
)

/**
 * [topics] carry the device's messages; acknowledgements are published on [ackTopic].
 */
@Serializable
data class Mqtt(
    val topics: List<String>,
    val ackTopic: String,
)
