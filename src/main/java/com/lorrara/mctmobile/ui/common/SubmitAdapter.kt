/*
 * Calls onSubmit on every invocation, with no arguments or extra work.
 */
package com.lorrara.mctmobile.ui.common

internal class SubmitAdapter(
    private val onSubmit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSubmit()
    }
}
