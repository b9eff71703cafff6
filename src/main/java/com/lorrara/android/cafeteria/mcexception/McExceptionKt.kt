/*
 * Turns any thrown error into text for the user. A McException gives its direct message first,
 * then its nonzero string resource, then its localized message. Any other Throwable gets a generic
 * unknown-error string.
 */
package com.lorrara.android.cafeteria.mcexception

import android.content.Context

/**
 * 获取更适合展示给用户的错误信息
 * 如果没有，则返回 null
 */
fun McException.obtainHumanReadableMessage(context: Context): String? =
    humanReadableMessage
        ?: humanReadableMessageRes
            ?.takeIf { it != 0 }
            ?.let { context.getString(it) }

/**
 * 获取更适合展示给用户的错误信息
 * 如果没有，则返回 exception 的 localized message
 */
fun Throwable.obtainHumanReadableMessage(context: Context): String =
    if (this is McException) {
        (this as McException).obtainHumanReadableMessage(context) ?: localizedMessage
    } else {
        // The error's own message is not shown in this branch.
        context.getString(R.string.MC_ERROR_UNKNOWN_EXCEPTION)
    }
