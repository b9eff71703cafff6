/*
 * Formats each entry as text and appends it to the file for the entry's day in a directory under
 * the app's files dir. log() builds the line outside the lock, then under the buffer's monitor
 * writes the buffer out when the day changes or it passes 8 KiB; flush() writes whatever is held.
 * bufferDay names the file the buffered text belongs to.
 */
package com.lorrara.android.cafeteria.logger.loggerflow

import android.content.Context
import android.util.Log
import com.lorrara.android.cafeteria.logger.model.LogData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends entries as text lines to one file per day, `<filesDir>/<directoryName>/yyyy-MM-dd.log`.
 * Lines are buffered and written when the buffer fills or on [flush].
 */
class DefaultFileLoggerFlow(
    context: Context,
    loggerFlowName: String,
    directoryName: String,
) : LoggerFlow {
    override val flowId: String = loggerFlowName

    private val directory: File = File(context.filesDir, directoryName)

    private val buffer = StringBuilder()
    private var bufferDay: String? = null

    override fun log(logData: LogData) {
        val millis = logData.timestamp.inWholeMilliseconds
        val time = timeFormat().format(Date(millis))
        // The first ten characters, the yyyy-MM-dd part in the device's zone, pick the file.
        val day = time.substring(0, DAY_LENGTH)
        val line = buildString {
            append(time).append(' ')
            append(logData.priority.name.first()).append('/')
            append(listOfNotNull(logData.module, logData.tag).joinToString("-"))
            append(": ").append(logData.message)
            if (logData.payload.isNotEmpty()) append(' ').append(logData.payload)
            logData.throwable?.let { append('\n').append(Log.getStackTraceString(it).trimEnd()) }
            append('\n')
        }
        synchronized(buffer) {
            // A new day writes the previous day's lines to their own file before this line is
            // added.
            if (bufferDay != null && bufferDay != day) writeBuffer()
            bufferDay = day
            buffer.append(line)
            if (buffer.length >= BUFFER_SIZE) writeBuffer()
        }
    }

    override fun flush() {
        synchronized(buffer) { writeBuffer() }
    }

    private fun writeBuffer() {
        val day = bufferDay ?: return
        if (buffer.isEmpty()) return
        // If creating the directory or appending throws, the error is swallowed and the buffer is
        // still cleared.
        runCatching {
            directory.mkdirs()
            File(directory, "$day.log").appendText(buffer.toString())
        }
        buffer.setLength(0)
    }

    /**
     * A new formatter per call, because SimpleDateFormat is not thread-safe and log() formats
     * outside the lock.
     */
    private fun timeFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
        const val DAY_LENGTH = "yyyy-MM-dd".length
    }
}
