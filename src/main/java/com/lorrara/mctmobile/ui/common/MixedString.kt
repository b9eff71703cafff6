/*
 * Pairs a piece of text with its TextType and lists six marker characters.
 */
package com.lorrara.mctmobile.ui.common

data class MixedString(
    val content: String,
    val type: TextType
){
    companion object {
        val symbolArray = arrayOf('*', '_', '-', '.', '(' , ')')
    }
}
