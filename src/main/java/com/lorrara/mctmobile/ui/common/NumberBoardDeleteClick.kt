/*
 * Function object taking no argument that calls the wrapped delete callback.
 */
package com.lorrara.mctmobile.ui.common

internal class NumberBoardDeleteClick(
    private val onDeleteClick : ()->Unit
) :(()->Unit){
    override fun invoke() {
        onDeleteClick()
    }
}
