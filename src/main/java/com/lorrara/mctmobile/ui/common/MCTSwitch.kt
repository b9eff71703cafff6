/*
 * Draws a switch on a Canvas from three parts: a full-width track line, an indicator line from the
 * start to the thumb, and a circular thumb. The thumb's position follows a fraction animated
 * between 0 and 1. Tap handling is attached only when onCheckedChange is given.
 * DefaultSwitchColors picks the colours from enabled and checked; only the thumb colour animates,
 * while the track and indicator switch at once. The geometry comes from three file-level sizes.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A switch: the thumb slides to the end when [checked], and the track fills with the indicator
 * colour up to the thumb. A tap reports the opposite of [checked]; a disabled switch takes none.
 */
@Composable
fun MCTSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors()
) {
    // Animates from 0 to 1 when checked turns on, and back when it turns off. Both the thumb
    // position and the indicator's alpha follow this value, so they move together.
    val fraction by animateFloatAsState(if (checked) 1f else 0f, label = "thumbFraction")
    // With a null callback, no click handling or toggleable semantics are attached, and the switch
    // only displays checked.
    val toggleableModifier = if (onCheckedChange != null) {
        Modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange,
            enabled = enabled,
            role = Role.Switch,
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        )
    } else Modifier
    val trackColor by colors.trackColor(enabled, checked)
    val indicatorColor by colors.trackIndicatorColor(enabled)
    val thumbColor by colors.thumbColor(enabled, checked)
    Canvas(
        modifier = modifier
            .minimumTouchTargetSize(DpSize(48.dp, 48.dp))
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(SwitchWidth, ThumbDiameter)
    ) {
        // On the 40 by 20 dp canvas, the thumb centre travels from 10 dp to 30 dp. A fraction of
        // 0.5 puts it at 20 dp, the middle.
        val trackStroke = TrackHeight.toPx()
        val thumbRadius = ThumbDiameter.toPx() / 2
        val startX = thumbRadius
        val endX = size.width - thumbRadius
        val centerY = size.height / 2
        val thumbX = startX + (endX - startX) * fraction
        // Round caps extend each end by half the 14 dp stroke, which is 7 dp, so the track spans 3
        // to 37 dp inside the thumb's outer reach.
        drawLine(trackColor, Offset(startX, centerY), Offset(endX, centerY), trackStroke, StrokeCap.Round)
        // Skipped at 0, where the alpha scaled by fraction would be zero and the line invisible
        // anyway.
        if (fraction > 0f) {
            // The indicator grows and fades in together. At fraction 0.5 it reaches the middle at
            // half its alpha.
            drawLine(
                indicatorColor.copy(alpha = indicatorColor.alpha * fraction),
                Offset(startX, centerY), Offset(thumbX, centerY), trackStroke, StrokeCap.Round
            )
        }
        // Drawn last so the thumb covers the line ends beneath it.
        drawCircle(thumbColor, thumbRadius, Offset(thumbX, centerY))
    }
}

/**
 * The canvas width. Together with ThumbDiameter, it sets the thumb's travel to 20 dp.
 */
private val SwitchWidth = 40.dp
/**
 * Also the canvas height, so the thumb fills the canvas vertically.
 */
private val ThumbDiameter = 20.dp
/**
 * Stroke width of both the track and the indicator; at 14 dp it is thinner than the 20 dp thumb.
 */
private val TrackHeight = 14.dp

/**
 * The colours of [SwitchDefaults.colors], chosen by enabled and checked.
 */
@Immutable
class DefaultSwitchColors(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val checkedIndicatorColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val disabledCheckedThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledCheckedIndicatorColor: Color,
    private val disabledUncheckedThumbColor: Color,
    private val disabledUncheckedTrackColor: Color,
) : SwitchColors {

    /**
     * Enabled is tested first, so a disabled switch always gets one of the two disabled thumb
     * colours. The change animates with the default spec.
     */
    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> = animateColorAsState(
        when {
            enabled && checked -> checkedThumbColor
            enabled -> uncheckedThumbColor
            checked -> disabledCheckedThumbColor
            else -> disabledUncheckedThumbColor
        }, label = "thumbColor"
    )

    /**
     * Not animated: the track switches colour at once while the thumb colour and position animate.
     */
    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        when {
            enabled && checked -> checkedTrackColor
            enabled -> uncheckedTrackColor
            checked -> disabledCheckedTrackColor
            else -> disabledUncheckedTrackColor
        }
    )

    /**
     * Depends only on enabled. Checked shows through the indicator's length and alpha in the draw
     * block, not through its colour.
     */
    @Composable
    override fun trackIndicatorColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) checkedIndicatorColor else disabledCheckedIndicatorColor)

    /**
     * Compares all ten colours, so instances built from the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultSwitchColors) return false
        return checkedThumbColor == other.checkedThumbColor &&
            checkedTrackColor == other.checkedTrackColor &&
            checkedIndicatorColor == other.checkedIndicatorColor &&
            uncheckedThumbColor == other.uncheckedThumbColor &&
            uncheckedTrackColor == other.uncheckedTrackColor &&
            disabledCheckedThumbColor == other.disabledCheckedThumbColor &&
            disabledCheckedTrackColor == other.disabledCheckedTrackColor &&
            disabledCheckedIndicatorColor == other.disabledCheckedIndicatorColor &&
            disabledUncheckedThumbColor == other.disabledUncheckedThumbColor &&
            disabledUncheckedTrackColor == other.disabledUncheckedTrackColor
    }

    /**
     * Hashes the same ten colours that equals compares, keeping equal instances' hashes equal.
     */
    override fun hashCode(): Int = listOf(
        checkedThumbColor, checkedTrackColor, checkedIndicatorColor, uncheckedThumbColor,
        uncheckedTrackColor, disabledCheckedThumbColor, disabledCheckedTrackColor,
        disabledCheckedIndicatorColor, disabledUncheckedThumbColor, disabledUncheckedTrackColor
    ).hashCode()
}
