package com.lorrara.android.cafeteria.logger.constant

/**
 * Which remote log stream an entry belongs to: the ordinary one or the error stream.
 */
enum class LogType {
    LogTypeLocal,
    LogTypeError,
}
