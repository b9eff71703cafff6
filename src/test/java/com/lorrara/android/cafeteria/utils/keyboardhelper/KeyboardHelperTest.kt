/*
 * Checks how KeyboardHelper routes typed keys, typed codes and card reads to its registered
 * listeners. readerTypes sends a down and an up event for each character and then for Enter, and
 * the first test expects the whole code to reach only the most recently added listener. The second
 * test expects onCodeCalled on the newest listener to be asked first: if it returns true the code
 * stops there, and otherwise the code goes on to onKeyboardInput. A key that nobody consumes is
 * reported as unhandled, so the window still gets it.
 */
package com.lorrara.android.cafeteria.utils.keyboardhelper

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardHelperTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with a helper that has
     * no listeners.
     */
    private val helper = KeyboardHelper()

    /**
     * Each Recorder returns consume from onKeyboardInput and onNfcInput, and returns consumeAll
     * from onCodeCalled. onCodeCalled records an "any:" entry only when it returns true, so a
     * "key:" or "nfc:" entry shows the code got past that first check.
     */
    private class Recorder(private val consume: Boolean, private val consumeAll: Boolean = false) : KeyboardListener {
        val heard = mutableListOf<String>()
        override fun onCodeCalled(code: String) = consumeAll.also { if (it) heard += "any:$code" }
        override fun onKeyboardInput(code: String) = consume.also { heard += "key:$code" }
        override fun onNfcInput(code: String) = consume.also { heard += "nfc:$code" }
    }

    /** Types the text the way a keyboard-wedge reader does: down and up per key, then Enter. */
    private fun readerTypes(text: String): List<Boolean> =
        (text.map { KeyEvent.keyCodeFromString("KEYCODE_" + it.uppercaseChar()) } + KeyEvent.KEYCODE_ENTER)
            .flatMap { code ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { helper.dispatchKeyEvent(KeyEvent(it, code)) }
            }

    @Test
    fun readerInputAndCardIdsReachTheLatestListener() {
        val older = Recorder(consume = true)
        val payment = Recorder(consume = true)
        helper.addKeyboardListener(older)
        helper.addKeyboardListener(payment)

        // Six characters plus Enter, with a down and an up for each, give 14 dispatch results, and
        // every one of them must be consumed.
        assertTrue(readerTypes("2810ab").all { it })
        // Each byte is expected as two zero-padded uppercase hex digits, so 0x04, 0xA1, 0x0B and
        // 0x7F become "04A10B7F".
        assertTrue(helper.notifyOnCardSwipe(byteArrayOf(0x04, 0xA1.toByte(), 0x0B, 0x7F)))

        assertEquals(listOf("key:2810ab", "nfc:04A10B7F"), payment.heard)
        // payment was added last and consumes both inputs, so the older listener must hear nothing
        // at all.
        assertEquals(emptyList<String>(), older.heard)
    }

    @Test
    fun unconsumedCodesGoOnAndKeysPassWithoutListeners() {
        // With no listener registered, even a digit key is not consumed.
        assertFalse(helper.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5)))

        val first = Recorder(consume = false)
        val last = Recorder(consume = false, consumeAll = true)
        helper.addKeyboardListener(first)
        helper.addKeyboardListener(last)
        // Keys that type nothing (Back) are left to the window.
        assertFalse(helper.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // last's onCodeCalled returns true, so "13" is consumed there, and neither listener's
        // onKeyboardInput sees it.
        assertTrue(helper.notifyOnKeyboardInput("13"))
        helper.removeKeyboardListener(last)
        // Once last is removed, first receives "14" but returns false, so the helper reports the
        // code as unconsumed.
        assertFalse(helper.notifyOnKeyboardInput("14"))

        assertEquals(listOf("any:13"), last.heard)
        assertEquals(listOf("key:14"), first.heard)
    }
}
