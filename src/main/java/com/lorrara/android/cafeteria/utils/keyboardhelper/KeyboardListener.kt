package com.lorrara.android.cafeteria.utils.keyboardhelper

/**
 * Hears the codes [KeyboardHelper] hands on. Each returns true when it consumed the code, which
 * then goes to no other listener.
 */
interface KeyboardListener {
    /** Any code, whatever its source; asked first. */
    fun onCodeCalled(code: String): Boolean

    /** A code typed by a keyboard-wedge reader or scanner, or handed on from the camera scanner. */
    fun onKeyboardInput(code: String): Boolean

    /** The id of a card read over NFC, as uppercase hex digits in the tag's byte order. */
    fun onNfcInput(code: String): Boolean
}
