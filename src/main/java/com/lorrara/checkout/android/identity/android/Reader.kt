package com.lorrara.checkout.android.identity.android

/**
 * Where a code was read, named after the card-id format the reader gives: hexadecimal ("10H"), or
 * hexadecimal typed out as ten decimal digits ("10H10D"). [type] is the name sent to servers.
 */
enum class Reader(val type: String) {
    /** NFC: the card id as hex digits. */
    Reader10H("10H"),

    /** Keyboard input: a card reader types the card id as 10 decimal digits; a scanner types the code. */
    Reader10H10D("10H10D"),
}

private val DECIMAL_CARD_ID = Regex("\\d{10}")
private val HEX = Regex("[0-9a-fA-F]+")

/** True when the code, as this reader gives it, is a card id rather than a scanned or typed code. */
internal fun Reader.isCardId(code: String): Boolean {
    val trimmed = code.trim()
    return when (this) {
        Reader.Reader10H -> trimmed.matches(HEX)
        Reader.Reader10H10D -> trimmed.matches(DECIMAL_CARD_ID)
    }
}

/**
 * The code in one form whatever the reader: a card id becomes upper-case hex (at least 8 digits),
 * so a card gives the same id by NFC and through a keyboard card reader; any other code is only
 * trimmed.
 */
fun Reader.decode(code: String): String {
    val trimmed = code.trim()
    if (!isCardId(trimmed)) return trimmed
    return when (this) {
        Reader.Reader10H -> trimmed.uppercase()
        Reader.Reader10H10D -> trimmed.toLong().toString(16).uppercase().padStart(8, '0')
    }
}
