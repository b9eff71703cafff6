package com.lorrara.android.cafeteria.mcexception

/**
 * An exception that can tell the user, in their own words, what went wrong: a ready text, or a
 * string resource (0 when there is none).
 */
interface McException {
    val humanReadableMessage: String?
    val humanReadableMessageRes: Int?
}
