/*
 * Checks that MCTrueTime.sync adopts the clock offset that the StandInServer is set to report. It
 * also checks that the top-level nowInMillis(trueTime) agrees with the instance method.
 */
package com.lorrara.android.cafeteria.truetime

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.test.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MCTrueTimeTest {
    /**
     * Resetting before each test stops a skew set by another test from leaking into this one.
     */
    @Before
    fun setUp() = StandInServer.reset()

    @Test
    fun syncTakesTheOffsetTheServerClockReports() = runBlocking {
        val skew = 3_600_000L
        StandInServer.putState("clockSkewMs", "$skew")
        val trueTime = MCTrueTime(MCLogger(MCSimpleLoggerConfigBuilder()))
        trueTime.sync().join()

        val offset = trueTime.nowInMillis() - System.currentTimeMillis()
        // The one-hour offset may be off by up to 2 s, which allows for the request and for the
        // gap between the two clock reads.
        assertEquals(skew.toDouble(), offset.toDouble(), 2_000.0)
        assertEquals(trueTime.nowInMillis().toDouble(), nowInMillis(trueTime).toDouble(), 1_000.0)
    }
}
