/*
 * Semantics function that stores the given measurer as the designInfoProvider of whatever
 * semantics receiver it is applied to.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.Unit

private class DesignInfoModifier(private val measurer: Measurer2) :
        Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
