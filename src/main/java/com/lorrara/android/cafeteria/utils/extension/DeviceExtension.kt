package com.lorrara.android.cafeteria.utils.extension

import android.os.Build

/*
 * Which POS the app runs on. Sunmi devices get the Sunmi printer, scanner and checkout routers;
 * every other device is treated as a WangPOS.
 */

private val model: String get() = Build.MODEL.orEmpty().uppercase()

fun isSunmi(): Boolean =
    Build.MANUFACTURER.equals("SUNMI", ignoreCase = true) || Build.BRAND.equals("SUNMI", ignoreCase = true)

/** Sunmi T1 mini / T2 mini (one screen). Checked before [isT1] and [isT2]. */
fun isMini(): Boolean = isSunmi() && model.contains("MINI")

fun isT1(): Boolean = isSunmi() && model.startsWith("T1")

fun isT2(): Boolean = isSunmi() && model.startsWith("T2")

fun isS2(): Boolean = isSunmi() && model.startsWith("S2")
