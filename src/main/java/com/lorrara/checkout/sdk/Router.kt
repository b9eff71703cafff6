package com.lorrara.checkout.sdk

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A device's checkout page. A request runs through one router, whose page shows while the request
 * is under way. A code read while it shows belongs to the page ([onKeyboardInput]), not to the app:
 * the request takes it when it waits for the payer's code, otherwise it is dropped.
 */
abstract class Router {

    private val showing = MutableStateFlow(false)
    val isShowing: StateFlow<Boolean> = showing.asStateFlow()

    @Volatile
    private var codeWaiter: CompletableDeferred<String?>? = null

    @Volatile
    internal var registration: Registration? = null
        private set

    internal class Registration(val dependency: Any, val activity: Activity)

    fun onKeyboardInput(code: String) {
        codeWaiter?.complete(code)
    }

    /**
     * Keeps the page's dependency until the owner is destroyed. A page waiting for a code when
     * that happens is closed.
     */
    protected fun bind(lifecycleOwner: LifecycleOwner, dependency: Any, activity: Activity) {
        val registration = Registration(dependency, activity)
        this.registration = registration
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@Router.registration === registration) {
                    this@Router.registration = null
                    codeWaiter?.complete(null)
                }
            }
        })
    }

    /** Asks the registered page for the payer's code, e.g. by opening the device scanner. */
    protected open fun startCodeInput(dependency: Any) {}

    internal fun open() {
        showing.value = true
    }

    internal fun close() {
        codeWaiter = null
        showing.value = false
    }

    /** The next code given to the page, or null when none comes in time or the page goes away. */
    internal suspend fun awaitCode(timeoutMillis: Long): String? {
        val waiter = CompletableDeferred<String?>()
        codeWaiter = waiter
        registration?.let { registration ->
            registration.activity.runOnUiThread { startCodeInput(registration.dependency) }
        }
        return try {
            withTimeoutOrNull(timeoutMillis) { waiter.await() }
        } finally {
            codeWaiter = null
        }
    }
}
