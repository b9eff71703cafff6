/*
 * Forwards every string it receives, unchanged, to the onNumberOrPointClick callback.
 */
package com.lorrara.mctmobile.ui.common

internal class NumberKeyAdapter10(
    private val onNumberOrPointClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onNumberOrPointClick(it)
    }
}
