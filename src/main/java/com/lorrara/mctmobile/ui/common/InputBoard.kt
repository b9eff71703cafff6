/*
 * Draws a numeric keypad in Compose, with digits 0 to 9, a decimal point, a delete key and a
 * confirm key, placed by ConstraintLayout over one shared background drawable. NumberBoard builds
 * the grid and sends each tap to one of three callbacks: a text key passes its displayed string to
 * onNumberOrPointClick, the delete key calls onDeleteClick and the confirm key calls onSubmit.
 * NumberBoardTextButtonBox and NumberBoardIconButtonBox each wrap a clickable Box around
 * NumberBoardButton, which stretches the background to the key, and then draw the label or icon
 * centred on top. The board holds no input state, so the caller must build and keep the entered
 * value from the callbacks.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Lays out thirteen keys in a four-column grid, with the delete key at the top of the right column
 * and the confirm key below it. Digit and point keys report their label text, which comes from
 * string resources rather than fixed characters, so the caller must parse whatever those resources
 * hold. When confirmText is null the confirm key shows a cart icon. Otherwise it shows confirmText
 * as a label.
 */
@Composable
fun NumberBoard(
    onNumberOrPointClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onSubmit: () -> Unit,
    confirmText: String? = null
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen height plus 72dp, in pixels, decides between the tall and the compact board
    val isBigScreen = (configuration.screenHeightDp + 72) * density.density >= 1440f

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(if(isBigScreen)360.dp else 324.dp)
            .padding(11.dp)
    ) {
        val context = LocalContext.current
        // One painter is created and passed to every key, so all thirteen backgrounds draw the
        // same drawable. Changing this resource restyles the whole board.
        val buttonBackground = rememberDrawablePainter(
            drawable = ContextCompat.getDrawable(
                context,
                R.drawable.bg_number_board_button
            )
        )

        // cart names the confirm slot in both of its forms. nine, six, three, point and delete all
        // link to it, so whichever branch below runs must constrain it under this same reference.
        val (zero, one, two, three, four, five, six, seven, eight, nine, point, delete, cart) = createRefs()

        NumberBoardTextButtonBox(
            painter = buttonBackground,
            buttonText = stringResource(R.string.number_board_7),
            buttonDesc = stringResource(R.string.image_desc_number_board_7),
            modifier = Modifier.constrainAs(seven) {
                // Each key links its edges to the facing edges of its neighbours, and those
                // neighbours link back, which lets ConstraintLayout share the space between them.
                // With fillToConstraints each key then stretches to fill its share. If one
                // back-link is removed, the keys on that line stop sharing space evenly.
                top.linkTo(parent.top)
                bottom.linkTo(four.top)
                start.linkTo(parent.start)
                end.linkTo(eight.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onNumberOrPointClick = { onNumberOrPointClick(it) },
        )
        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(eight) {
                top.linkTo(parent.top)
                bottom.linkTo(five.top)
                start.linkTo(seven.end)
                end.linkTo(nine.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_8),
            buttonDesc = stringResource(R.string.image_desc_number_board_8),
            onNumberOrPointClick = { onNumberOrPointClick(it) },
        )
        NumberBoardTextButtonBox(
            modifier = Modifier.constrainAs(nine) {
                top.linkTo(parent.top)
                bottom.linkTo(six.top)
                start.linkTo(eight.end)
                end.linkTo(delete.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = buttonBackground,
            buttonText = stringResource(R.string.number_board_9),
            buttonDesc = stringResource(R.string.image_desc_number_board_9),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        // Delete is the only key besides the icon-form confirm key that reports no string. It
        // calls onDeleteClick with no argument, so the caller decides what to remove.
        NumberBoardIconButtonBox(
            painter = buttonBackground,
            iconPainter = painterResource(R.drawable.ic_number_board_del),
            buttonDesc = stringResource(R.string.image_desc_number_board_delete),
            modifier = Modifier.constrainAs(delete) {
                top.linkTo(parent.top)
                bottom.linkTo(cart.top)
                start.linkTo(nine.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onClick = { onDeleteClick() }
        )

        NumberBoardTextButtonBox(
            modifier = Modifier.constrainAs(four) {
                top.linkTo(seven.bottom)
                bottom.linkTo(one.top)
                start.linkTo(parent.start)
                end.linkTo(five.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = buttonBackground,
            buttonText = stringResource(R.string.number_board_4),
            buttonDesc = stringResource(R.string.image_desc_number_board_4),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        NumberBoardTextButtonBox(
            modifier = Modifier.constrainAs(five) {
                top.linkTo(eight.bottom)
                bottom.linkTo(two.top)
                start.linkTo(four.end)
                end.linkTo(six.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = buttonBackground,
            buttonText = stringResource(R.string.number_board_5),
            buttonDesc = stringResource(R.string.image_desc_number_board_5),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        NumberBoardTextButtonBox(
            modifier = Modifier.constrainAs(six) {
                top.linkTo(nine.bottom)
                bottom.linkTo(three.top)
                start.linkTo(five.end)
                end.linkTo(cart.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = buttonBackground,
            buttonText = stringResource(R.string.number_board_6),
            buttonDesc = stringResource(R.string.image_desc_number_board_6),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        // Only one confirm form is composed per recomposition, so the cart reference is
        // constrained exactly once.
        if (confirmText == null) {
            NumberBoardIconButtonBox(
                painter = buttonBackground,
                iconPainter = painterResource(R.drawable.ic_number_board_cart),
                buttonDesc = stringResource(R.string.image_desc_number_board_add_cart),
                modifier = Modifier.constrainAs(cart) {
                    top.linkTo(delete.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(six.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                onClick = { onSubmit() }
            )
        } else {
            // The label form reuses the text key but drops the string it is given and calls
            // onSubmit instead, so tapping it never reaches onNumberOrPointClick. It uses the
            // primary colour and a different text style to stand out from the digits.
            NumberBoardTextButtonBox(
                painter = buttonBackground,
                modifier = Modifier.constrainAs(cart) {
                    top.linkTo(delete.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(six.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                buttonText = confirmText,
                buttonDesc = stringResource(R.string.image_desc_number_board_add_cart),
                color = MCTComposeTheme.colors.primary,
                style = MCTComposeTheme.sonnetTypography.displaySmall,
                onNumberOrPointClick = { onSubmit() }
            )
        }

        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(one) {
                top.linkTo(four.bottom)
                bottom.linkTo(zero.top)
                start.linkTo(parent.start)
                end.linkTo(two.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_1),
            buttonDesc = stringResource(R.string.image_desc_number_board_1),
            onNumberOrPointClick = { onNumberOrPointClick(it) },
        )

        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(two) {
                top.linkTo(five.bottom)
                bottom.linkTo(zero.top)
                start.linkTo(one.end)
                end.linkTo(three.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_2),
            buttonDesc = stringResource(R.string.image_desc_number_board_2),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(three) {
                top.linkTo(six.bottom)
                bottom.linkTo(point.top)
                start.linkTo(two.end)
                end.linkTo(cart.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_3),
            buttonDesc = stringResource(R.string.image_desc_number_board_3),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        // Zero and point form the bottom row, and the pair is linked between the parent's start
        // and the confirm key. One and two link their bottoms to zero's top and three links to
        // point's top, so this row sets where the rows above end.
        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(zero) {
                top.linkTo(one.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(point.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_0),
            buttonDesc = stringResource(R.string.image_desc_number_board_0),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )

        NumberBoardTextButtonBox(
            painter = buttonBackground,
            modifier = Modifier.constrainAs(point) {
                top.linkTo(two.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(zero.end)
                end.linkTo(cart.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            buttonText = stringResource(R.string.number_board_point),
            buttonDesc = stringResource(R.string.image_desc_number_board_point),
            onNumberOrPointClick = { onNumberOrPointClick(it) }
        )
    }
}

/**
 * Draws the shared background filling the key, then centres the icon over it. The whole Box
 * handles the click, so a tap anywhere on the key counts, not only on the icon. buttonDesc is
 * given to both the background and the icon image.
 */
@Composable
fun NumberBoardIconButtonBox(
    modifier: Modifier,
    painter: Painter,
    iconPainter: Painter,
    buttonDesc: String,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.clickable {
            onClick()
        }
    ) {
        NumberBoardButton(painter, buttonDesc)

        Image(
            painter = iconPainter, buttonDesc, modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Unlike the icon key, this key passes its own buttonText to the callback. For example, the key
 * labelled with number_board_5 calls onNumberOrPointClick with that label text. color and style
 * default to the digit look, and NumberBoard overrides them only for the labelled confirm key.
 */
@Composable
fun NumberBoardTextButtonBox(
    color: Color = MCTComposeTheme.colors.onSurfaceMedium,
    style: TextStyle = MCTComposeTheme.sonnetTypography.displayMedium2,
    modifier: Modifier,
    painter: Painter,
    buttonText: String,
    buttonDesc: String,
    onNumberOrPointClick: (String) -> Unit
) {
    // clickable is chained after the caller's modifier, so the click area covers the size given by
    // the constraints.
    Box(
        modifier = modifier.clickable {
            onNumberOrPointClick(buttonText)
        }
    ) {
        NumberBoardButton(painter, buttonDesc)
        NumberBoardTextButton(
            text = buttonText,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            style = style,
        )
    }
}

/**
 * FillBounds stretches the drawable to the key's width and height independently. A key wider than
 * it is tall therefore shows the background distorted rather than cropped or letterboxed.
 */
@Composable
fun NumberBoardButton(painter: Painter, contentDescription: String) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * A plain Text wrapper whose position comes entirely from the modifier the caller passes.
 * NumberBoardTextButtonBox passes a centre alignment.
 */
@Composable
fun NumberBoardTextButton(
    text: String,
    modifier: Modifier,
    color: Color,
    style: TextStyle = MCTComposeTheme.sonnetTypography.displayMedium2
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
    )
}


@Preview
@Composable
fun PreviewNumberBoard() {
    // confirmText is left at its null default, so the preview shows the cart icon form of the
    // confirm key.
    NumberBoard(
        onNumberOrPointClick = { _ -> },
        onDeleteClick = {},
        onSubmit = {}
    )
}
