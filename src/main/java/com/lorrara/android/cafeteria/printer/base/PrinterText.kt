package com.lorrara.android.cafeteria.printer.base

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

private val GBK: Charset = Charset.forName("GBK")

/**
 * Printers lay text out in GBK bytes: a Chinese character takes two places, a Latin one one.
 */
fun String.gbkByteLength(): Int = toByteArray(GBK).size

/**
 * [count] blanks; none when [count] is zero or less.
 */
fun blankString(count: Int): String = " ".repeat(count.coerceAtLeast(0))

/**
 * Lays texts out in columns on one line of [maxByteArrayLength] bytes, padding with blanks. The
 * widths in [byteWidthArr] are relative: they are scaled to fill the line. Each text is aligned in
 * its column by [alignModeArr] (LEFT where none is given); a text wider than its column takes its
 * room from the blanks of the columns after it.
 */
fun generateTextWithBlank(
    textArr: Array<String>,
    maxByteArrayLength: Int,
    byteWidthArr: IntArray,
    alignModeArr: List<IPrinter.Companion.AlignMode>
): String {
    val widthSum = byteWidthArr.sum().takeIf { it > 0 } ?: return textArr.joinToString("")
    val line = StringBuilder()
    var position = 0
    var widthBefore = 0
    textArr.forEachIndexed { index, text ->
        widthBefore += byteWidthArr.getOrElse(index) { 0 }
        val columnEnd = widthBefore * maxByteArrayLength / widthSum
        val blanks = (columnEnd - position - text.gbkByteLength()).coerceAtLeast(0)
        when (alignModeArr.getOrElse(index) { IPrinter.Companion.AlignMode.LEFT }) {
            IPrinter.Companion.AlignMode.LEFT -> line.append(text).append(blankString(blanks))
            IPrinter.Companion.AlignMode.RIGHT -> line.append(blankString(blanks)).append(text)
            IPrinter.Companion.AlignMode.MIDDLE ->
                line.append(blankString(blanks / 2)).append(text).append(blankString(blanks - blanks / 2))
        }
        position += blanks + text.gbkByteLength()
    }
    return line.toString()
}

/**
 * The bitmap as PNG bytes, the form the printers take images in.
 */
fun bitmap2Bytes(bitmap: Bitmap): ByteArray =
    ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }
