/*
 * Brings up the device through the IoT service. It fetches initial data with a full refresh,
 * publishes it to a null-initialized state flow, then connects two named platforms, looping until
 * every step succeeds.
 */
package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.android.cafeteria.iot.core.InitialData
import com.lorrara.android.cafeteria.iot.core.IotService
import com.lorrara.android.cafeteria.iot.core.ktx.init
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class InitDeviceRepositories @Inject constructor(
    private val iotService: IotService
) {

    private val initialDataStateFlow: MutableStateFlow<InitialData?> = MutableStateFlow(null)

    fun observeIsDeviceReadyFlow(): MutableStateFlow<InitialData?> {
        return initialDataStateFlow
    }

    suspend fun initDevice() {
        var attempts = 0
        // Repeats until initialization and platform connection both succeed
        while (true) {
            runCatching {
                val initData = iotService.init(null, null, null, isRefreshAllData = true).getOrThrow()
                // The data is emitted before connecting, so a connect failure leaves it published
                // and the next loop emits fresh data.
                initialDataStateFlow.emit(initData)
                iotService.connectPlatforms("iot-platform-aws", "iot-platform-polling")
            }.onSuccess { return }.onFailure {
                // Cancellation is rethrown so the coroutine can stop; other failures loop straight
                // back with no delay.
                if (it is CancellationException) throw it
                attempts++
            }
        }
    }
}
