/*
 * Lays out a thirteen-key numeric pad inside a caller's ConstraintLayout: ten digits, a decimal
 * point, delete and an enter key. Each key is placed by linking its edges to its neighbours or to
 * the parent. Digit and point taps go out as plain strings through one callback, while delete and
 * enter each have their own callback, so the pad keeps no input state of its own. The enter key is
 * a cart icon when no confirm label is given, and shows that label as text otherwise. Text keys go
 * through a private overload that supplies a default text style and colour.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Declared on ConstraintLayoutScope, so it can only be called from a ConstraintLayout's content
 * lambda, which is what createRefs and constrainAs require.
 */
@Composable
fun ConstraintLayoutScope.NumberBoardConstraintLayoutContent(
    onNumberOrPointClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    confirmText: String?,
    onSubmit: () -> Unit,
) {

    val context = LocalContext.current
    // One remembered painter for the button background drawable is passed to every key, so all
    // thirteen share the same background.
    val bgPainter =
        rememberDrawablePainter(
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_number_board_button)
        )

    // Digits fill the left three columns; delete sits top-right and the enter key spans the rows below it.
    val (refNumber0, refNumber1, refNumber2,
        refNumber3, refNumber4, refNumber5,
        refNumber6, refNumber7, refNumber8,
        refNumber9, refPoint, refDelete,
        refEnter,
    ) = createRefs()
    // 7, 8, 9 and delete each link start and end to their neighbours, forming a horizontal chain
    // from parent.start to parent.end. With fillToConstraints the chain divides the row's width
    // among the four keys instead of each key wrapping its own text.
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber7) {
            top.linkTo(parent.top)
            // Each key's top links to the key above it (or the parent) and its bottom to the key
            // below, so every column forms its own vertical chain.
            bottom.linkTo(refNumber4.top)
            start.linkTo(parent.start)
            end.linkTo(refNumber8.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_7),
        contentDesc = stringResource(id = R.string.image_desc_number_board_7),
        onClick = { onNumberOrPointClick("7") }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber8) {
            top.linkTo(parent.top)
            bottom.linkTo(refNumber5.top)
            start.linkTo(refNumber7.end)
            end.linkTo(refNumber9.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_8),
        contentDesc = stringResource(id = R.string.image_desc_number_board_8),
        onClick = {
            onNumberOrPointClick("8")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber9) {
            top.linkTo(parent.top)
            bottom.linkTo(refNumber6.top)
            start.linkTo(refNumber8.end)
            end.linkTo(refDelete.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_9),
        contentDesc = stringResource(id = R.string.image_desc_number_board_9),
        onClick = {
            onNumberOrPointClick("9")
        }
    )
    // Delete closes the top-row chain at parent.end and shares the right column with enter through
    // the bottom-to-top link between them.
    NumberBoardIconButtonBox(
        modifier = Modifier.constrainAs(refDelete) {
            top.linkTo(parent.top)
            bottom.linkTo(refEnter.top)
            start.linkTo(refNumber9.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        painter = bgPainter,
        iconPainter = painterResource(id = R.drawable.ic_number_board_del),
        buttonDesc = stringResource(id = R.string.image_desc_number_board_delete),
        onClick = { onDeleteClick() }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber4) {
            top.linkTo(refNumber7.bottom)
            bottom.linkTo(refNumber1.top)
            start.linkTo(parent.start)
            end.linkTo(refNumber5.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_4),
        contentDesc = stringResource(id = R.string.image_desc_number_board_4),
        onClick = {
            onNumberOrPointClick("4")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber5) {
            top.linkTo(refNumber8.bottom)
            bottom.linkTo(refNumber2.top)
            start.linkTo(refNumber4.end)
            end.linkTo(refNumber6.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_5),
        contentDesc = stringResource(id = R.string.image_desc_number_board_5),
        onClick = {
            onNumberOrPointClick("5")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber6) {
            top.linkTo(refNumber9.bottom)
            bottom.linkTo(refNumber3.top)
            start.linkTo(refNumber5.end)
            // Ending 6 on enter's start keeps the second row's digits left of the enter column.
            end.linkTo(refEnter.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_6),
        contentDesc = stringResource(id = R.string.image_desc_number_board_6),
        onClick = {
            onNumberOrPointClick("6")
        }
    )
    // Both branches give refEnter the same constraints, so only the key's look changes. For
    // example, a null confirmText shows the cart icon, while "Pay" shows "Pay" in displaySmall
    // with the primary colour. Either way a tap calls onSubmit, and both use the add-cart
    // description.
    if (confirmText == null) {
        NumberBoardIconButtonBox(
            modifier = Modifier.constrainAs(refEnter) {
                // Enter's left edge is set only by 6's end, and 3 and the point key end on enter's
                // start, so the right column is bounded through this one link.
                top.linkTo(refDelete.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(refNumber6.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            painter = bgPainter,
            iconPainter = painterResource(id = R.drawable.ic_number_board_cart),
            buttonDesc = stringResource(id = R.string.image_desc_number_board_add_cart),
            onClick = {
                onSubmit()
            }
        )
    } else {
        NumberBoardTextButtonBox(
            modifier = Modifier.constrainAs(refEnter) {
                top.linkTo(refDelete.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(refNumber6.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            background = bgPainter,
            contentDesc = stringResource(id = R.string.image_desc_number_board_add_cart),
            textStyle = MCTComposeTheme.sonnetTypography.displaySmall,
            contentColor = MCTComposeTheme.colors.primary,
            content = confirmText,
            onClick = {
                onSubmit()
            }
        )
    }
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber1) {
            top.linkTo(refNumber4.bottom)
            // Both 1 and 2 end their bottoms on 0's top, because the bottom row has one key fewer
            // than the rows above it.
            bottom.linkTo(refNumber0.top)
            start.linkTo(parent.start)
            end.linkTo(refNumber2.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_1),
        contentDesc = stringResource(id = R.string.image_desc_number_board_1),
        onClick = {
            onNumberOrPointClick("1")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber2) {
            top.linkTo(refNumber5.bottom)
            bottom.linkTo(refNumber0.top)
            start.linkTo(refNumber1.end)
            end.linkTo(refNumber3.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_2),
        contentDesc = stringResource(id = R.string.image_desc_number_board_2),
        onClick = {
            onNumberOrPointClick("2")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber3) {
            top.linkTo(refNumber6.bottom)
            // 3's bottom links to the point key, which sits under the third column's side of the
            // bottom row.
            bottom.linkTo(refPoint.top)
            start.linkTo(refNumber2.end)
            end.linkTo(refEnter.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_3),
        contentDesc = stringResource(id = R.string.image_desc_number_board_3),
        onClick = {
            onNumberOrPointClick("3")
        }
    )
    // The bottom row holds only 0 and the point, chained from parent.start to enter's start, so
    // the two keys share the width that three digit columns use in the rows above.
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refNumber0) {
            top.linkTo(refNumber1.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(refPoint.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_0),
        contentDesc = stringResource(id = R.string.image_desc_number_board_0),
        onClick = {
            onNumberOrPointClick("0")
        }
    )
    NumberBoardTextButtonBox(
        modifier = Modifier.constrainAs(refPoint) {
            // The point's top follows 2's bottom rather than 3's, which ties its vertical position
            // to the middle column.
            top.linkTo(refNumber2.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(refNumber0.end)
            end.linkTo(refEnter.start)
            width = Dimension.fillToConstraints
        },
        background = bgPainter,
        content = stringResource(id = R.string.number_board_point),
        contentDesc = stringResource(id = R.string.image_desc_number_board_point),
        onClick = {
            onNumberOrPointClick(".")
        }
    )
}

/**
 * The keys in this layout's call form: [background] behind [content], a tap calling [onClick].
 */
@Composable
private fun NumberBoardTextButtonBox(
    modifier: Modifier,
    background: Painter,
    content: String,
    contentDesc: String,
    textStyle: TextStyle = MCTComposeTheme.sonnetTypography.displayMedium2,
    contentColor: Color = MCTComposeTheme.colors.onSurfaceMedium,
    onClick: () -> Unit
) = NumberBoardTextButtonBox(
    color = contentColor,
    style = textStyle,
    modifier = modifier,
    painter = background,
    buttonText = content,
    buttonDesc = contentDesc,
    onNumberOrPointClick = { onClick() }
)
