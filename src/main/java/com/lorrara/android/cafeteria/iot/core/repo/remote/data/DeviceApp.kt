package com.lorrara.android.cafeteria.iot.core.repo.remote.data

import kotlinx.serialization.Serializable

/**
 * The device as init V2 answers it, registered for one app on one machine.
 */
@Serializable
data class DeviceApp(
    override val deviceID: String,
    override val code: String,
    override val push: Push,
    override val cert: IotCert,
) : InitRspData()
