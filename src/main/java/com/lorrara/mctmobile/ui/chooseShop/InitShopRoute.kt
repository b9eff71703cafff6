/*
 * Draws a screen for picking the current shop from the list held by ChooseShopViewModel. Two entry
 * composables differ only in whether the screen can be closed, and both delegate to the
 * parameterized InitShopRoute. That composable collects the shop list as state, draws a header,
 * and renders each shop through ShopItem in a lazy list. Tapping a row first stores the shop
 * through the view model and then invokes onClose, if one was given. ShopItem shows the shop's
 * first cover image through Glide, falling back to an icon-and-name row when there is no cover or
 * while the image loads or fails.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.ui.LocalMcLogger
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import com.skydoves.landscapist.glide.GlideImage

/**
 * Entry used when no close action exists: canClose is false and onClose stays null, so picking a
 * shop only updates the view model.
 */
@Composable
fun InitShopRoute() {
    val logger = LocalMcLogger.current
    logger.d("ChooseShopRoute")

    InitShopRoute(
        canClose = false,
    )
}

/**
 * Entry with a close button; the same onClose runs both from that button and right after a shop is
 * picked.
 */
@Composable
fun SwitchShopRoute(onClose: () -> Unit) {
    val logger = LocalMcLogger.current
    logger.d("SwitchShopRoute")

    InitShopRoute(
        canClose = true,
        onClose = onClose,
    )
}

/**
 * Shared body. canClose decides whether the close button is composed and which anchor the search
 * button uses, and onClose may be null in either case.
 */
@Composable
fun InitShopRoute(
    canClose: Boolean,
    onClose: (() -> Unit)? = null,
) {
    val viewModel = hiltViewModel<ChooseShopViewModel>()
    // Reading shops through the delegate makes the whole list recompose whenever the state
    // returned for viewModel.shops changes.
    val shops: List<Shop> by rememberStateWithLifecycle(viewModel.shops)
    Surface(
        color = MCTComposeTheme.colors.backgroundNav,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(
                modifier = Modifier.height(3.dp),
                color = MCTComposeTheme.colors.primary
            )

            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().height(68.dp),
            ) {
                // clsBtn is only bound to a composable when canClose is true, and it is only
                // referenced under that same condition.
                val (title, searchBtn, clsBtn) = createRefs()
                val padding = 12.dp
                // The title starts 12dp from the left edge, and the same padding is the close
                // button's end margin, so both sides of the header match.
                val guide = createGuidelineFromStart(padding)
                Text(
                    text = "选择点餐门店",
                    modifier = Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(guide)
                        },
                    color = MCTComposeTheme.colors.onSurfaceHigh,
                    style = MCTComposeTheme.typography.bodyLarge,
                )

                IconButton(
                    onClick = { },
                    modifier = Modifier
                        .constrainAs(searchBtn) {
                            // With a close button present, the search button sits just left of it
                            // so the two don't overlap. Otherwise it is pinned to the parent's end
                            // with no margin.
                            end.linkTo(if (canClose) clsBtn.start else parent.end)
                            top.linkTo(title.top)
                            bottom.linkTo(title.bottom)
                        },
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_search),
                        contentDescription = stringResource(id = R.string.cont_desc_navigation_search_shop),
                    )
                }

                // Composed only for the switch route; without it, the constraint on clsBtn above
                // is never used.
                if (canClose) {
                    IconButton(
                        onClick = { onClose?.invoke() },
                        modifier = Modifier
                            .constrainAs(clsBtn) {
                                end.linkTo(parent.end, margin = padding)
                                top.linkTo(title.top)
                                bottom.linkTo(title.bottom)
                            },
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                            contentDescription = stringResource(R.string.image_desc_close_shop),
                        )
                    }
                }
            }

            LazyColumn {
                // Items are keyed by shop id so item state follows a shop across list changes;
                // Compose requires these keys to be unique, so two shops sharing an id would fail
                // at layout time.
                items(
                    count = shops.count(),
                    key = { index -> shops[index].id },
                ) { index ->
                    val shop = shops[index]

                    // The shop is stored before onClose runs, so the selection is recorded even if
                    // closing removes this screen.
                    ShopItem(
                        shop = shop,
                        modifier = Modifier.fillMaxWidth(),
                        onShopSelect = {
                            viewModel.setCurrentShop(it)
                            onClose?.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Chooses one of two row layouts. For example, images being null or cover being an empty list both
 * give a null imgUrl, and the plain row is used.
 */
@Composable
fun ShopItem(
    shop: Shop,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    alignment: Alignment = Alignment.Center,
    onShopSelect: ((Shop) -> Unit)? = null
) {
    val settings = shop.settings
    val imgs = settings.images
    // The first cover image is shown if present; otherwise only the name row.
    val imgUrl = imgs?.cover?.firstOrNull()

    // This branch and the check below test the same value, so exactly one row is composed per
    // shop.
    imgUrl?.let { url ->
        ShopItemWithIcon(
            url,
            shop = shop,
            modifier = modifier,
            verticalAlignmentLine = verticalAlignment,
            horizontalArrangement = horizontalArrangement,
            alignment = alignment,
            onShopSelect = onShopSelect
        )
    }

    // alignment is not passed here because this layout has no image to align.
    if (imgUrl == null) ShopItemWithoutIcon(
        shop = shop,
        modifier = modifier,
        verticalAlignmentLine = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        onShopSelect = onShopSelect
    )
}

/**
 * Once the image loads, the row holds only the 45dp-tall, full-width image, and the shop name is
 * not shown. The name row appears only in the loading and failure slots.
 */
@Composable
fun ShopItemWithIcon(
    iconUrl: String,
    shop: Shop,
    modifier: Modifier,
    verticalAlignmentLine: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    alignment: Alignment,
    onShopSelect: ((Shop) -> Unit)? = null
) {
    // The row is clickable only when a callback is given; a null callback leaves it inert.
    val finalModifier = when (onShopSelect) {
        null -> modifier
        else -> modifier.clickable { onShopSelect(shop) }
    }

    Row(
        modifier = finalModifier,
        verticalAlignment = verticalAlignmentLine,
        horizontalArrangement = horizontalArrangement,
    ) {
        // ContentScale.Inside only shrinks images that are larger than the box and never enlarges
        // them. The fallback rows also receive onShopSelect, so they are clickable inside the
        // already clickable outer row.
        GlideImage(
            imageModel = iconUrl,
            modifier = Modifier.fillMaxWidth().height(45.dp),
            alignment = alignment,
            contentScale = ContentScale.Inside,
            loading = {
                ShopItemWithoutIcon(
                    shop = shop,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalAlignmentLine = verticalAlignmentLine,
                    horizontalArrangement = horizontalArrangement,
                    onShopSelect = onShopSelect
                )
            },
            failure = {
                ShopItemWithoutIcon(
                    shop = shop,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalAlignmentLine = verticalAlignmentLine,
                    horizontalArrangement = horizontalArrangement,
                    onShopSelect = onShopSelect
                )
            }
        )
    }
}

/**
 * A plain row with the shop indicator icon followed by the shop name, each padded by 4dp.
 */
@Composable
fun ShopItemWithoutIcon(
    shop: Shop,
    modifier: Modifier,
    verticalAlignmentLine: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    onShopSelect: ((Shop) -> Unit)? = null
) {
    // Same click rule as the image row: the clickable modifier is added only when a callback
    // exists.
    val finalModifier = when (onShopSelect) {
        null -> modifier
        else -> modifier.clickable { onShopSelect(shop) }
    }

    Row(
        modifier = finalModifier,
        verticalAlignment = verticalAlignmentLine,
        horizontalArrangement = horizontalArrangement,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_shop),
            contentDescription = stringResource(id = R.string.image_desc_shop_indicator),
            modifier = Modifier.padding(4.dp),
        )
        Text(
            text = shop.name,
            style = MCTComposeTheme.typography.titleMedium,
            color = MCTComposeTheme.colors.onSurfaceHigh,
            modifier = Modifier.padding(4.dp),
        )
    }
}
