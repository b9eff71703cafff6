package com.lorrara.android.lifecyclepresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A presenter whose work runs in [ioCoroutineScope] and stops when it is destroyed.
 */
abstract class LifecyclePresenter {
    protected val ioCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    open fun destroy() {
        ioCoroutineScope.cancel()
    }
}
