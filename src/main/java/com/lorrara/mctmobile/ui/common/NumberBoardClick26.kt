/*
 * Function object forwarding each string argument unchanged to the stored callback.
 */
package com.lorrara.mctmobile.ui.common

internal class NumberBoardClick26(
    private val onNumberOrPointClick: (String) -> Unit
) :((String)->Unit){
    override fun invoke(it: String) {
        onNumberOrPointClick(it)
    }
}
