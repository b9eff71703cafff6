/*
 * Turns a flow of InvokeStatus events into side effects. A start adds an entry to an
 * ObservableLoadingCounter, and a success, error or result removes the same message, so the
 * counter stays non-empty while work runs. Errors are logged and emitted as error messages,
 * successes emit a message only when successMessage is given, and results go into resultFlow.
 */
package com.lorrara.android.cafeteria.network

import com.lorrara.android.cafeteria.logger.MCLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

suspend fun Flow<InvokeStatus>.collectStatus(
    counter: ObservableLoadingCounter? = null,
    logger: MCLogger? = null,
    uiMessageManager: UiMessageManager? = null,
    loadingMessage: String? = null,
    successMessage: String? = null
) {
    collect {
        when (it) {
            // The same loadingMessage is passed to add and remove, so each start is balanced by
            // removing one equal entry.
            InvokeStarted -> counter?.addLoader(loadingMessage)
            InvokeSuccess -> {
                counter?.removeLoader(loadingMessage)
                successMessage?.let {
                    uiMessageManager?.emitMessage(
                        successUiMessage(successMessage)
                    )
                }
            }
            is InvokeError -> {
                logger?.d(it.throwable)
                uiMessageManager?.emitMessage(errorUiMessage(it.throwable))
                counter?.removeLoader(loadingMessage)
            }
            else -> {}
        }
    }
}

suspend fun <T> Flow<InvokeStatus>.collectStatusAndResult(
    counter: ObservableLoadingCounter? = null,
    logger: MCLogger? = null,
    uiMessageManager: UiMessageManager? = null,
    loadingMessage: String? = null,
    successMessage: String? = null,
    resultFlow: MutableStateFlow<T?>? = null
) {
    collect {
        when (it) {
            InvokeStarted -> counter?.addLoader(loadingMessage)
            InvokeSuccess -> {
                counter?.removeLoader(loadingMessage)
                successMessage?.let {
                    uiMessageManager?.emitMessage(
                        successUiMessage(successMessage)
                    )
                }
            }
            is InvokeError -> {
                logger?.d(it.throwable)
                uiMessageManager?.emitMessage(errorUiMessage(it.throwable))
                counter?.removeLoader(loadingMessage)
            }
            is InvokeResult<*> -> {
                counter?.removeLoader(loadingMessage)
                // A result ends loading just as a success does, and it replaces resultFlow's
                // value.
                resultFlow?.value = it.data as T?
            }
        }
    }
}

/**
 * Counts running loaders; observable gives whether any runs and the newest loader's message.
 */
class ObservableLoadingCounter {
    private val loaders = MutableStateFlow<List<String?>>(emptyList())

    /**
     * Example: entries ["Saving", null] map to (true, "Saving"), and once both are removed the
     * value is (false, null); distinctUntilChanged drops repeats, such as when a second null is
     * added.
     */
    val observable: Flow<Pair<Boolean, String?>> = loaders
        .map { list -> list.isNotEmpty() to list.lastOrNull { it != null } }
        .distinctUntilChanged()

    fun addLoader(loadingMessage: String? = null) {
        loaders.update { it + loadingMessage }
    }

    fun removeLoader(loadingMessage: String? = null) {
        // remove drops only the first entry equal to the message, nulls included, so two loaders
        // with the same message need two removals; removing an absent message leaves the list
        // unchanged.
        loaders.update { list -> list.toMutableList().apply { remove(loadingMessage) } }
    }
}
