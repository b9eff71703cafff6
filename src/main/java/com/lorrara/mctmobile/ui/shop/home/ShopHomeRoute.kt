/*
 * Draws the shop home screen once the view model has a current shop; until then nothing is drawn.
 * The screen shows a 68dp top bar, a background image and a tappable order card pinned to the
 * bottom. The top bar holds a menu button, the shop item and a settings button, with an alert dot
 * over the settings button. `ShopHome` reads the shop and an update value as state from a Hilt
 * view model, so it recomposes when either changes. It never navigates itself: every tap calls one
 * of the three callbacks.
 */
package com.lorrara.mctmobile.ui.shop.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.ui.LocalMcLogger
import com.lorrara.mctmobile.ui.chooseShop.ShopItem
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Tapping the menu button or the shop item calls `openChooseShop`, the settings button calls
 * `goSettings`, and the bottom card calls `startOrder`.
 */
@Composable
fun ShopHome(
    openChooseShop: () -> Unit,
    startOrder: () -> Unit,
    goSettings: () -> Unit,
) {
    val logger = LocalMcLogger.current
    // This runs in the composable body, so a line is logged each time `ShopHome` recomposes, not
    // only when the screen first opens.
    logger.i("ShopHome")
    // `hiltViewModel()` returns the view model for the nearest ViewModelStoreOwner, so
    // recomposition reuses the same instance instead of creating a new one.
    val model: ShopHomeViewModel = hiltViewModel()
    // Both values are read through `by` delegation, so a new emission from either source
    // recomposes this function.
    val shop by rememberStateWithLifecycle(model.currentShop)
    val updateVersion by rememberStateWithLifecycle(model.updateVersion)
    // A null shop skips the whole tree. Inside the block, `it` is the non-null shop that is later
    // passed to `ShopItem`.
    shop?.let {
        Surface(
            color = MCTComposeTheme.colors.backgroundNav
        ) {
            // Logs again whenever the Surface content recomposes, which can happen without the
            // outer function logging.
            LocalMcLogger.current.i("ShopHome Surface")
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 3dp strip in the primary colour runs across the top edge of the screen.
                Divider(
                    modifier = Modifier.height(3.dp),
                    color = MCTComposeTheme.colors.primary
                )
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(68.dp)
                ) {
                    // `alert` is only constrained when `updateVersion` is non-null. When it is
                    // null, that reference has no composable attached.
                    val (menu, user, item, alert) = createRefs()
                    IconButton(
                        onClick = openChooseShop,
                        modifier = Modifier.constrainAs(menu) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                    ) {
                        Icon(
                            modifier = Modifier.size(63.dp, 46.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_menu),
                            contentDescription = stringResource(R.string.image_desc_switch_shop),
                            tint = MCTComposeTheme.colors.onBackgroundHigh,
                        )
                    }
                    // Anchored to the parent's end, this button mirrors the menu button on the
                    // start side. The alert dot and the shop item both position themselves
                    // relative to it.
                    IconButton(
                        onClick = goSettings,
                        modifier = Modifier.constrainAs(user) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    ) {
                        Icon(
                            modifier = Modifier.size(63.dp, 46.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_user),
                            contentDescription = stringResource(R.string.image_desc_user_settings),
                            tint = MCTComposeTheme.colors.onBackgroundMedium,
                        )
                    }
                    // Only the presence of a value matters here; the value itself is never read.
                    // The dot is a fixed 5dp circle placed 8dp in from the top and end of the
                    // settings button, so it sits over that button's corner.
                    updateVersion?.let {
                        Spacer(
                            modifier = Modifier
                                .constrainAs(alert) {
                                    top.linkTo(user.top, margin = 8.dp)
                                    end.linkTo(user.end, margin = 8.dp)
                                    width = Dimension.value(5.dp)
                                    height = Dimension.value(5.dp)
                                }
                                .background(
                                    color = MCTComposeTheme.colors.alert,
                                    shape = CircleShape
                                )
                        )
                    }
                    // With `fillToConstraints`, the item takes exactly the space between the two
                    // buttons. For example, on a 360dp-wide bar where each button measures 63dp,
                    // the item gets 234dp.
                    ShopItem(
                        shop = it,
                        modifier = Modifier.constrainAs(item) {
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(menu.end)
                            end.linkTo(user.start)
                        },
                        horizontalArrangement = Arrangement.Start,
                        alignment = Alignment.CenterStart,
                    ) {
                        // Tapping the shop name does the same as the menu button.
                        openChooseShop()
                    }
                }
                // The Box stacks its children: first the background column, then the card image
                // and the Row, both aligned to the bottom and drawn over it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // `weight(1f)` gives the image all the height left after the 72dp spacer.
                        // The 82dp card therefore overlaps the bottom 10dp of the background.
                        Image(
                            painter = painterResource(R.drawable.bg_shop_home),
                            contentDescription = stringResource(R.string.image_desc_shop_home_background),
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            contentScale = ContentScale.FillWidth,
                        )
                        Spacer(modifier = Modifier.height(72.dp))
                    }
                    // The drawable is fetched with `ContextCompat.getDrawable` on every
                    // recomposition. `FillBounds` stretches it to the full width and 82dp,
                    // ignoring its aspect ratio.
                    Image(
                        painter = rememberDrawablePainter(drawable = ContextCompat.getDrawable(LocalContext.current, R.drawable.bg_shop_home_card)),
                        contentDescription = stringResource(R.string.image_desc_amount_order),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(82.dp)
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillBounds,
                    )
                    // This Row has the same width, height and alignment as the card image, so its
                    // click area matches the card. Because `clickable` comes before `padding`, the
                    // 25dp side margins are tappable too.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(82.dp)
                            .align(Alignment.BottomCenter)
                            .clickable {
                                startOrder()
                            }
                            .padding(horizontal = 25.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_amount_order),
                            contentDescription = stringResource(R.string.image_desc_amount_order),
                        )
                        // `weight(1f)` makes the label take the remaining width, which pushes the
                        // arrow to the end of the card.
                        Text(
                            text = stringResource(R.string.amount_order),
                            modifier = Modifier
                                .padding(horizontal = 9.dp)
                                .weight(1f),
                            style = MCTComposeTheme.typography.titleMedium,
                            color = MCTComposeTheme.colors.onSurfaceMedium,
                        )
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow),
                            contentDescription = stringResource(R.string.image_desc_go_order)
                        )
                    }
                }
            }
        }
    }
}
