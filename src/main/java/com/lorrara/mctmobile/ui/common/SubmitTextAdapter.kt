/*
 * Fits onSubmit to a (String) -> Unit slot: the string is ignored.
 */
package com.lorrara.mctmobile.ui.common

internal class SubmitTextAdapter(
    private val onSubmit: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSubmit()
    }
}
