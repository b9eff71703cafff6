/*
 * Lays out the choose-shop header inside a caller-supplied ConstraintLayout scope, with an
 * optional close button pinned to the parent's top-start corner and a title centered in the
 * parent. Each run writes the shared tracker, rebuilds the scope's references and constraints, and
 * reports helper changes back to the caller once composition has committed.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

private val constrainCloseButton: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

private val constrainTitle: ConstrainScope.() -> Unit = {
    centerTo(parent)
}

private class InitShopRouteContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val canClose: Boolean,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker on every run, so anything observing that state sees each
        // recomposition of this content.
        contentTracker.value = Unit
        // Captured before the reset so it can be compared with the value after the constraints
        // below are rebuilt.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references from the previous run so the two created next start fresh.
        scope.reset()
        // Both references are created even when the close button is hidden, so the title always
        // uses the second one.
        val (createRef, createRef2) = scope.createRefs()
        if (canClose) {
            val constrainAs = with(scope) { Modifier.constrainAs(createRef, constrainCloseButton) }
            IconButton(
                onClick = { onClose() },
                modifier = constrainAs,
                content = {})
        }
        val constrainAs2 = with(scope) { Modifier.constrainAs(createRef2, constrainTitle) }
        Text(
            text = stringResource(R.string.choose_shop),
            modifier = constrainAs2,
            color = MCTComposeTheme.colors.onBackgroundHigh,
            style = MCTComposeTheme.typography.titleMedium
        )
        // Notify the layout when the helper constraints changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs only after this composition is applied, so a discarded composition
            // never triggers the callback.
            SideEffect(onHelpersChanged)
        }
    }
}
