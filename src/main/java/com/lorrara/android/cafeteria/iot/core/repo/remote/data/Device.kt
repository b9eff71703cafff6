package com.lorrara.android.cafeteria.iot.core.repo.remote.data

import kotlinx.serialization.Serializable

/**
 * The device as init V1 answers it; its [uuid] is the device ID.
 */
@Serializable
data class Device(
    val uuid: String,
    val type: String,
    override val code: String,
    override val push: Push,
    override val cert: IotCert,
) : InitRspData() {
    override val deviceID: String
        get() = uuid
}
