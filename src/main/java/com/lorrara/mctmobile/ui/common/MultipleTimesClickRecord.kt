/*
 * Counts clicks and runs triggerAction once the count reaches triggerTimes within one ttl window.
 * The first click starts two coroutines: one collects the count and fires the action, and the
 * other waits ttl, then clears the count and cancels both jobs. The next click after that starts a
 * new window.
 */
package com.lorrara.mctmobile.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MultipleTimesClickRecord(
    owner: LifecycleOwner?,
    lifecycleScope: CoroutineScope?,
    private val triggerTimes: Int,
    private val ttl: Duration,
    private val triggerAction: () -> Unit
){
    // Falls back to the owner's lifecycle scope when no scope is given
    private val lifecycleScope = lifecycleScope ?: owner!!.lifecycleScope
    private var clickJob: Job? = null
    private var ttlJob: Job? = null
    private val flow = MutableStateFlow<Int>(0)

    private fun observeClick() = lifecycleScope.launch {
        flow.collect { times ->
            if(times >= triggerTimes) {
                resetTimes()
                triggerAction()
            }
        }
    }

    private fun observeTtl(): Job = lifecycleScope.launch {
        while (lifecycleScope.isActive) {
            delay(ttl.inWholeMilliseconds)
            resetTimes()
            resetJobs()
        }
    }

    private fun resetTimes(){
        flow.value = 0
    }

    private fun startJobs(){
        // The window is timed from the first click and is not extended by later clicks.
        if(ttlJob == null) ttlJob = observeTtl()
        if(clickJob == null) clickJob = observeClick()
    }
    private fun resetJobs(){
        ttlJob?.cancel()
        ttlJob = null
        clickJob?.cancel()
        clickJob = null
    }

    fun onClick(){
        startJobs()
        flow.value += 1
    }
}
