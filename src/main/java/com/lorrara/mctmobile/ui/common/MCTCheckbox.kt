/*
 * Draws checkboxes on a Canvas. MCTCheckbox maps a Boolean onto the tri-state checkbox, which adds
 * tap handling only when given a callback. That checkbox paints a rounded fill, an inset border,
 * and either a checkmark path or a middle line. DefaultCheckboxColors picks each colour from the
 * enabled flag and the state: the box, border and checkmark animate over 100 ms, while the middle
 * line changes at once. Every colour arrives as a State whose value is read inside the draw block.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A two-state checkbox: a tap reports the opposite of [checked].
 */
@Composable
fun MCTCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors()
) {
    // ToggleableState(checked) yields only On or Off, never Indeterminate. The wrapper reports
    // false for a tap on a checked box and true for a tap on an unchecked one. A null
    // onCheckedChange stays null, leaving the box non-interactive.
    MCTTriStateCheckbox(
        state = ToggleableState(checked),
        onSelectChanged = onCheckedChange?.let { { it(!checked) } },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

/**
 * A checkbox with a third, indeterminate state drawn as a middle line; a tap calls
 * [onSelectChanged], which decides the next state.
 */
@Composable
fun MCTTriStateCheckbox(
    state: ToggleableState,
    onSelectChanged: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors()
) {
    // Without a callback, no click handling or toggleable semantics are attached: the box only
    // displays its state, and enabled affects just its colours.
    val toggleableModifier = if (onSelectChanged != null) {
        // Indication is null, so no ripple is drawn; the animated colour change is the only tap
        // feedback.
        Modifier.triStateToggleable(
            state = state,
            onClick = onSelectChanged,
            enabled = enabled,
            role = Role.Checkbox,
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        )
    } else Modifier
    // Each of these is a State, and its value is read inside the draw block below rather than
    // here.
    val border = colors.borderColor(enabled, state)
    val box = colors.boxColor(enabled, state)
    val checkmark = colors.checkmarkColor(state)
    val middleLine = colors.middleLineColor(enabled, state)
    // The drawing area is 20 by 20 dp, with 2 dp of padding, centred in whatever space the outer
    // modifiers give.
    Canvas(
        modifier = modifier
            .minimumTouchTargetSize(DpSize(48.dp, 48.dp))
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(2.dp)
            .requiredSize(20.dp)
    ) {
        // The same 2 dp width is used for the border, the checkmark and the middle line.
        val strokeWidth = 2.dp.toPx()
        val radius = CornerRadius(2.dp.toPx())
        // The fill is drawn first so that the border paints over its edge.
        drawRoundRect(color = box.value, cornerRadius = radius)
        // A stroke is centred on its path, so the rect is moved in by half the stroke and shrunk
        // by a whole stroke. On a 40 px canvas with a 4 px stroke, the rect spans 2 to 38 px and
        // the border covers exactly 0 to 40 px.
        drawRoundRect(
            color = border.value,
            topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
            size = Size(size.width - strokeWidth, size.height - strokeWidth),
            cornerRadius = radius,
            style = Stroke(strokeWidth)
        )
        when (state) {
            ToggleableState.On -> {
                // The checkmark is given in fractions of the canvas. On a 20 dp box it runs from
                // (4.4, 10.4) down to (8.4, 14.4), then up to (15.6, 6.4) dp.
                val path = Path().apply {
                    moveTo(size.width * 0.22f, size.height * 0.52f)
                    lineTo(size.width * 0.42f, size.height * 0.72f)
                    lineTo(size.width * 0.78f, size.height * 0.32f)
                }
                drawPath(path, checkmark.value, style = Stroke(strokeWidth, cap = StrokeCap.Round))
            }
            // On a 20 dp box the line runs from 5 to 15 dp across, at half height, with round
            // ends.
            ToggleableState.Indeterminate -> drawLine(
                color = middleLine.value,
                start = Offset(size.width * 0.25f, size.height / 2),
                end = Offset(size.width * 0.75f, size.height / 2),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
            // Off draws only the fill and the border.
            ToggleableState.Off -> Unit
        }
    }
}

/**
 * The colours of [CheckboxDefaults.colors]: a checked or indeterminate box takes the checked box
 * and border colours, an unchecked one the unchecked colours; disabled boxes take the disabled
 * ones (a checked one keeps a faded checked border). The checkmark fades to the transparent unchecked checkmark colour.
 */
@Immutable
class DefaultCheckboxColors(
    private val checkedBoxColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedCheckmarkColor: Color,
    private val uncheckedBorderColor: Color,
    private val checkedBorderColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledCheckedBorderColor: Color,
    private val middleLineColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledUncheckedBorderColor: Color,
    private val disabledMiddleLineColor: Color
) : CheckboxColors {

    /**
     * Disabled is tested first, so a disabled box never gets an enabled colour. On and
     * Indeterminate both fall to the checked branches.
     */
    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = when {
            !enabled && state == ToggleableState.Off -> disabledUncheckedBorderColor
            !enabled -> disabledCheckedBorderColor
            state == ToggleableState.Off -> uncheckedBorderColor
            else -> checkedBorderColor
        }
        // Animates toward the target over BoxAnimationMillis. If the target changes mid-animation,
        // the colour continues from its current value.
        return animateColorAsState(target, tween(BoxAnimationMillis), label = "borderColor")
    }

    /**
     * Same branch order as borderColor: Indeterminate takes the checked fill.
     */
    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = when {
            !enabled && state == ToggleableState.Off -> disabledUncheckedBoxColor
            !enabled -> disabledCheckedBoxColor
            state == ToggleableState.Off -> uncheckedBoxColor
            else -> checkedBoxColor
        }
        return animateColorAsState(target, tween(BoxAnimationMillis), label = "boxColor")
    }

    /**
     * Depends only on state, so a disabled checked box draws its checkmark in the same colour as
     * an enabled one.
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        val target = if (state == ToggleableState.Off) uncheckedCheckmarkColor else checkedCheckmarkColor
        return animateColorAsState(target, tween(BoxAnimationMillis), label = "checkmarkColor")
    }

    /**
     * Not animated: rememberUpdatedState only holds the latest colour, so the middle line switches
     * at once. The state argument is not consulted.
     */
    @Composable
    override fun middleLineColor(enabled: Boolean, state: ToggleableState): State<Color> =
        rememberUpdatedState(if (enabled) middleLineColor else disabledMiddleLineColor)

    /**
     * Compares all twelve colours, so two instances built from the same values are equal and
     * Compose can treat a rebuilt identical colours object as the same parameter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCheckboxColors) return false
        return checkedBoxColor == other.checkedBoxColor &&
            uncheckedCheckmarkColor == other.uncheckedCheckmarkColor &&
            checkedCheckmarkColor == other.checkedCheckmarkColor &&
            uncheckedBorderColor == other.uncheckedBorderColor &&
            checkedBorderColor == other.checkedBorderColor &&
            disabledCheckedBoxColor == other.disabledCheckedBoxColor &&
            disabledUncheckedBoxColor == other.disabledUncheckedBoxColor &&
            disabledCheckedBorderColor == other.disabledCheckedBorderColor &&
            middleLineColor == other.middleLineColor &&
            uncheckedBoxColor == other.uncheckedBoxColor &&
            disabledUncheckedBorderColor == other.disabledUncheckedBorderColor &&
            disabledMiddleLineColor == other.disabledMiddleLineColor
    }

    /**
     * Hashes the same twelve colours that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = listOf(
        checkedBoxColor, uncheckedCheckmarkColor, checkedCheckmarkColor, uncheckedBorderColor,
        checkedBorderColor, disabledCheckedBoxColor, disabledUncheckedBoxColor,
        disabledCheckedBorderColor, middleLineColor, uncheckedBoxColor, disabledUncheckedBorderColor,
        disabledMiddleLineColor
    ).hashCode()

    private companion object {
        // One duration for the box, border and checkmark animations, so they finish together.
        const val BoxAnimationMillis = 100
    }
}
