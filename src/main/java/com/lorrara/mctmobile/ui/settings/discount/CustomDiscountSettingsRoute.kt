/*
 * Shows a settings screen where a list of custom discount values is edited with an on-screen
 * number pad. The route gets a Hilt view model, reads its state holders and hands plain values and
 * callbacks to a stateless screen. A tap on a row calls selectItem, digit and delete keys call the
 * view model's append and delete methods with a 9.9 limit, and OK calls confirmCustomDiscount. The
 * screen stacks an app bar, a switch setting, the scrollable list and the number board. Each row
 * shows one of three looks: the raw input while it is being edited, the formatted discount once
 * one is set, or a dashed empty slot.
 */
package com.lorrara.mctmobile.ui.settings.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorrara.android.cafeteria.utils.extension.text.asDiscountText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.local.SwitchSettings
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.DrawableParam
import com.lorrara.mctmobile.ui.common.DrawableWrapper
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.InteractiveAreaButtonDefault
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.common.NumberBoard
import com.lorrara.mctmobile.ui.settings.SwitchSettingsItem
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun CustomDiscountSettingsRoute(
    onBack: () -> Unit,
) {
    // BigDecimal(9.9) built from a double holds a binary value that is slightly more than 9.9.
    // Setting scale 1 with DOWN cuts it to exactly 9.9 before it is used as the input limit.
    val defaultLimitRate = BigDecimal(9.9).setScale(1, RoundingMode.DOWN)
    val viewModel: CustomDiscountSettingsViewModel = hiltViewModel()
    // Reading these through `by` makes the screen recompose when the view model replaces any of
    // the four values. remember keeps the same holder across recompositions.
    val inputText by remember { viewModel.inputText }
    val editItem by remember { viewModel.editItem }
    val switchSettings by remember { viewModel.switchSettings }
    val customDiscounts by remember { viewModel.customDiscounts }
    // All view model calls stay in this route, so the screen below can be previewed or reused with
    // plain values and lambdas.
    CustomDiscountSettingsScreen(
        inputText = inputText,
        onBack = onBack,
        editItem = editItem,
        switchSettings = switchSettings,
        customDiscountsList = customDiscounts,
        onDiscountItemClick = {
            viewModel.selectItem(it)
        },
        onNumberOrPointClick = {
            viewModel.defaultAppendNumberOrPoint(it, defaultLimitRate)
        },
        onDeleteClick = {
            viewModel.defaultDelete(defaultLimitRate)
        },
        onSubmit = {
            viewModel.confirmCustomDiscount()
        }
    )
}

@Composable
fun CustomDiscountSettingsScreen(
    onBack: () -> Unit,
    inputText: String,
    editItem: CustomDiscount?,
    switchSettings: SwitchSettings,
    customDiscountsList: List<CustomDiscount>,
    onDiscountItemClick: (CustomDiscount) -> Unit,
    onNumberOrPointClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CenterTopAppBar(
                onBack = onBack,
                title = {}
            )
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = MCTComposeTheme.colors.background
            ) {
                SwitchSettingsItem(
                    switchSettings = switchSettings,
                    shape = MCTComposeTheme.shapes.small
                )
            }
            // weight(1f) gives the list only the height left after the app bar, the switch and the
            // number board, so the board stays at the bottom and the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ){
                // Items are looked up by index, so customDiscountsList must not change size
                // between the count and the lookup in one composition.
                items(customDiscountsList.size) { index ->
                    val customDiscount = customDiscountsList[index]
                    // The edited row is found by equals against editItem. When editItem is null,
                    // no row is in edit mode.
                    val isEdit = customDiscount == editItem
                    CustomDiscountItem(
                        inputText = inputText,
                        customDiscount = customDiscount,
                        isEdit = isEdit,
                        onDiscountItemClick = onDiscountItemClick
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            val submitButtonText = stringResource(id = R.string.OK)
            NumberBoard(
                onNumberOrPointClick = { onNumberOrPointClick(it) },
                onDeleteClick = onDeleteClick,
                onSubmit = { onSubmit() },
                confirmText = submitButtonText,
            )
        }

    }
}

@Composable
fun CustomDiscountItem(
    inputText: String,
    customDiscount: CustomDiscount,
    isEdit: Boolean,
    onDiscountItemClick: (CustomDiscount) -> Unit
) {
    // A row being edited always uses the set layout, even when its stored discount is 0, so the
    // typed input stays visible in place of the empty slot.
    if (isEdit) {
        CustomDiscountBeenSetItem(
            inputText = inputText, customDiscount = customDiscount, isEdit = true,
            onDiscountItemClick = onDiscountItemClick
        )
    } else {
        // Only a positive discount counts as set. A discount of 0 or less is drawn as an empty
        // dashed slot that can still be tapped to select it.
        if (customDiscount.discount > 0) {
            CustomDiscountBeenSetItem(
                inputText = inputText, customDiscount = customDiscount, isEdit = false,
                onDiscountItemClick = onDiscountItemClick
            )
        } else {
            CustomDiscountEmptyItem(
                customDiscount = customDiscount,
                onDiscountItemClick = onDiscountItemClick
            )
        }
    }
}

@Composable
fun CustomDiscountBeenSetItem(
    inputText: String,
    customDiscount: CustomDiscount,
    isEdit: Boolean,
    onDiscountItemClick: (CustomDiscount) -> Unit
) {

    InteractiveAreaButton(
        onClick = { onDiscountItemClick(customDiscount) },
        status = MCTComposeTheme.interactiveAreas.dark,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentColor = InteractiveAreaButtonDefault.contentColor(
            MCTComposeTheme.colors.onSurfaceHigh
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The wrapper gets either the hint icon or, while editing, the focused icon.
                DrawableWrapper(
                    drawableStart = if (!isEdit) DrawableParam(
                        resId = R.drawable.ic_discount,
                        drawablePadding = 6.dp,
                        tint = MCTComposeTheme.colors.onBackgroundHint
                    ) else DrawableParam(
                        resId = R.drawable.ic_discount_focus,
                        drawablePadding = 1.dp,
                        tint = MCTComposeTheme.colors.primary,
                    )
                ) {
                    // MixedText takes separate styles for plain text and price text, so a discount
                    // figure inside the string can use the price typography.
                    MixedText(
                        text = if (isEdit) {
                            // While editing, the row shows inputText unformatted, for example "6."
                            // right after a point is typed. The formatted resource string is used
                            // only for stored values.
                            inputText
                        } else stringResource(
                            R.string.dynamic_discount,
                            customDiscount.discount.asDiscountText()
                        ),
                        style = MCTComposeTheme.typography.buttonLarge,
                        priceStyle = MCTComposeTheme.sonnetTypography.buttonLarge,
                        color = MCTComposeTheme.colors.onSurfaceHigh
                    )
                }
            }
            // The primary-colored line under the row marks it as the one receiving number board
            // input.
            if (isEdit)
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.5.dp),
                    color = MCTComposeTheme.colors.primary,
                )
        }
    }
}

@Composable
fun CustomDiscountEmptyItem(
    customDiscount: CustomDiscount,
    onDiscountItemClick: (CustomDiscount) -> Unit,
) {
    // The color is read here in the composable scope, because drawBehind runs in a draw scope
    // where theme values cannot be read.
    val contentColor = MCTComposeTheme.colors.board3
    InteractiveAreaButton(
        onClick = { onDiscountItemClick(customDiscount) },
        status = MCTComposeTheme.interactiveAreas.trans,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .drawBehind {
                // The stroke is 2dp wide, drawn as dashes of 10px with 10px gaps. Dash lengths are
                // in pixels, so they do not scale with density the way the width does.
                drawRect(
                    color = contentColor,
                    style = Stroke(
                        width = 2.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                    )
                )
            }
    ) {}
}

/**
 * for preview only
 */
@Preview(showBackground = true)
@Composable
fun PreviewCustomDiscountItem() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MCTComposeTheme.colors.background)
            .padding(16.dp)
    ) {
        val customDiscount = CustomDiscount(discount = 0)
        // The preview uses a discount of 0 with isEdit true. Per CustomDiscountItem, this renders
        // the set layout showing "6.0" with the focus icon and divider, not the empty slot.
        CustomDiscountItem(inputText = "6.0", customDiscount = customDiscount, isEdit = true) {

        }
    }
}
