/*
 * Checks what invoking an Interactor and collecting its status with collectStatus or
 * collectStatusAndResult does to a shared ObservableLoadingCounter and UiMessageManager. Save
 * reads the counter from inside doWork, so a test sees the loading state during the work as well
 * as after it, and every case ends with the counter back at false and null.
 */
package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.network.exception.McApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class InvokeStatusTest {
    private val counter = ObservableLoadingCounter()
    private val messages = UiMessageManager()

    /** Records the loading state the counter shows while the work runs. */
    private inner class Save(private val failure: Throwable?) : Interactor<String>() {
        var loadingWhileWorking: Pair<Boolean, String?>? = null

        override suspend fun doWork(params: String) {
            // Read inside doWork, this is the counter's state while the work is still running: the
            // loading flag paired with the loading text.
            loadingWhileWorking = counter.observable.first()
            failure?.let { throw it }
        }
    }

    @Test
    fun successShowsLoadingWhileWorkingThenTheSuccessMessage() = runBlocking {
        val save = Save(null)
        save("菜单").collectStatus(counter, null, messages, "保存中", "保存成功")

        assertEquals(true to "保存中", save.loadingWhileWorking)
        assertEquals(false to null, counter.observable.first())
        val message = messages.message.first()
        assertEquals("保存成功" to Messagetype.Success, message.message to message.type)
    }

    @Test
    fun errorEndsLoadingAndShowsTheServersMessage() = runBlocking {
        val refused = McApiException("USR_ERR", "余额不足", null)
        // A thrown McApiException ends loading just as success does, and the message shown is the
        // exception's own text in place of the success text, with the same exception instance
        // attached.
        Save(refused)("菜单").collectStatus(counter, null, messages, "保存中", "保存成功")

        assertEquals(false to null, counter.observable.first())
        val message = messages.message.first()
        assertEquals("余额不足" to Messagetype.Error, message.message to message.type)
        assertSame(refused, message.mcException)
    }

    @Test
    fun resultOfSuspendingWorkReachesTheResultFlow() = runBlocking {
        val query = object : SuspendingWorkInteractor<Long, String>() {
            override suspend fun doWork(params: Long) = "订单$params"
        }
        val result = MutableStateFlow<String?>(null)
        query(42L).collectStatusAndResult(counter, null, messages, "查询中", resultFlow = result)

        assertEquals("订单42", result.value)
        assertEquals(false to null, counter.observable.first())
    }
}
