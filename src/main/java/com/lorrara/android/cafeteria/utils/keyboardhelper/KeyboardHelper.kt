package com.lorrara.android.cafeteria.utils.keyboardhelper

import android.view.KeyEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collects the keys a keyboard-wedge reader types (a code, then Enter) and hands each code, and
 * each NFC card id, to the listeners, the last added first, until one consumes it.
 * While no listener is registered, key events are left to the window.
 */
class KeyboardHelper {
    private val listeners = CopyOnWriteArrayList<KeyboardListener>()
    private val typed = StringBuilder()

    fun addKeyboardListener(listener: KeyboardListener) {
        listeners.remove(listener)
        listeners.add(0, listener)
    }

    fun removeKeyboardListener(listener: KeyboardListener) {
        listeners.remove(listener)
    }

    /** @return true when the event belongs to a code being typed, so the window must not see it */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (listeners.isEmpty()) return false
        val isEnter = event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
        val char = event.getUnicodeChar(event.metaState)
        if (!isEnter && (char == 0 || Character.isISOControl(char))) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (isEnter) {
                val code = typed.toString()
                typed.clear()
                if (code.isNotEmpty()) notifyOnKeyboardInput(code)
            } else {
                typed.appendCodePoint(char)
            }
        }
        return true
    }

    fun notifyOnKeyboardInput(code: String): Boolean =
        dispatch(code) { it.onKeyboardInput(code) }

    fun notifyOnCardSwipe(cardId: ByteArray): Boolean {
        val code = cardId.joinToString("") { "%02X".format(it.toInt() and 0xFF) }
        return dispatch(code) { it.onNfcInput(code) }
    }

    private fun dispatch(code: String, bySource: (KeyboardListener) -> Boolean): Boolean =
        listeners.any { it.onCodeCalled(code) || bySource(it) }
}
