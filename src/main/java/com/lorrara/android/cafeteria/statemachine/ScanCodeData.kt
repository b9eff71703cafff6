package com.lorrara.android.cafeteria.statemachine

import com.lorrara.checkout.android.identity.android.Reader

/**
 * 顾客出示的付款码（或刷的卡）和读到它的读头
 */
data class ScanCodeData(val code: String, val reader: Reader) {
    /** 付款码不写入日志 */
    override fun toString(): String = "ScanCodeData(code=***, reader=$reader)"
}
