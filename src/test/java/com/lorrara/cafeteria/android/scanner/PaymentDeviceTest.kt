/*
 * Covers two payment-device paths. First, WangPosScanHelper passes a code fed through WeiposDevice
 * to its startScan callback, after exactly one device init and one scan request. Second,
 * SoundUtils plays the ACK tone for success and the error tone for failure, in call order, as
 * recorded by ShadowToneGenerator.
 */
package com.lorrara.cafeteria.android.scanner

import android.app.Application
import android.media.ToneGenerator
import androidx.activity.ComponentActivity
import cn.weipass.pos.sdk.impl.WeiposDevice
import com.lorrara.cafeteria.android.scanner.wangpos.WangPosScanHelper
import com.lorrara.cafeteria.android.sound.SoundUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator

/** The payment devices: scanning a code on a WangPOS (what every non-Sunmi POS is taken for), and the result sounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentDeviceTest {

    @Test
    fun scannedCodeReachesTheCaller() {
        // reset clears the scan requests and init count left over from earlier tests.
        WeiposDevice.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val helper = WangPosScanHelper(activity)
        // A blocking queue lets the test wait for a callback that may arrive on another thread.
        val codes = LinkedBlockingQueue<String>()

        helper.startScan { codes.put(it) }
        // The test polls for up to five seconds until the helper has sent a scan request, so the
        // code is fed only after the scan has started.
        val deadline = System.currentTimeMillis() + 5000
        while (WeiposDevice.scanRequests().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        WeiposDevice.feedScan("134567890123456789")

        assertEquals("134567890123456789", codes.poll(5, TimeUnit.SECONDS))
        // Exactly one scan request, with argument 1, and a single device init are expected for one
        // startScan.
        assertEquals(listOf(1), WeiposDevice.scanRequests())
        assertEquals(1, WeiposDevice.initCount())
    }

    @Test
    fun paymentResultSounds() {
        val sounds = SoundUtils(activityContext())
        sounds.playSuccess()
        sounds.playFailure()
        // The tones must be played in call order: success first, then failure.
        assertEquals(
            listOf(ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_SUP_ERROR),
            ShadowToneGenerator.getPlayedTones().map { it.type() },
        )
    }

    /**
     * The activity is built but its lifecycle is not run through setup, which is enough for
     * SoundUtils.
     */
    private fun activityContext() = Robolectric.buildActivity(ComponentActivity::class.java).get()
}
