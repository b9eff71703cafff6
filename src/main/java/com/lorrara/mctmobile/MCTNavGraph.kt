/*
 * Declares the app's Compose navigation graph: one NavHost maps each route from Screen to a screen
 * composable and wires that screen's callbacks to navigation calls. Forward moves go through
 * singleNavigate, and closing a screen goes through safePopBackStack, which pops only when that
 * screen is on top. Typed arguments travel in the route string: shop and order ids as numbers, and
 * a whole order detail as URI-encoded JSON that a custom NavType reads back. Each destination sets
 * its own slide or fade animation of 500 ms.
 */
package com.lorrara.mctmobile

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.ui.LocalJson
import com.lorrara.mctmobile.ui.chooseShop.SwitchShopRoute
import com.lorrara.mctmobile.ui.home.HomeRoute
import com.lorrara.mctmobile.ui.settings.SettingsRoute
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsRoute
import com.lorrara.mctmobile.ui.settings.paymentway.PaymentWayRoute
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketsSettingRoute
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingRoute
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderRoute
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailParamType
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailRoute
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryRoute
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundRoute
import com.lorrara.mctmobile.ui.shop.pay.PayRoute
import io.sentry.compose.withSentryObservableEffect

/**
 * Builds the host with a controller that, by default, is remembered across recompositions and
 * wrapped by Sentry's Compose helper so that route changes are reported to Sentry; callers can
 * pass their own controller or start route instead.
 */
@Composable
fun MCTNavGraph(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController().withSentryObservableEffect(),
    startDestination: String = Screen.Home.route
) {
    // Read once here so that the refund argument is encoded (at the detail screen) and decoded (by
    // the refund NavType) with the same Json configuration.
    val localJson = LocalJson.current
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Start screen by default; it fades in rather than sliding, and its callbacks open the
        // shop switcher, the order screen and settings.
        composable(
            Screen.Home.route,
            enterTransition = { fadeIn(animationSpec = tween(500)) }
        ) {
            HomeRoute(
                openSwitchSop = { controller.singleNavigate(Screen.SwitchShop.route) },
                onStartOrder = { controller.singleNavigate(Screen.Order.route) },
                goSettings = { controller.singleNavigate(Screen.Settings.route) },
            )
        }
        // Enters moving downward from above and leaves upward when popped, like a sheet dropping
        // over the home screen.
        composable(
            Screen.SwitchShop.route,
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Down, animationSpec = tween(500)) },
            popEnterTransition = null,
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Up, animationSpec = tween(500)) },
        ) {
            // Passes its own route so that a second close request does nothing once the switcher
            // is no longer on top.
            SwitchShopRoute(
                onClose = { controller.safePopBackStack(Screen.SwitchShop.route) }
            )
        }
        // Order-taking screen; the bill button gets an id from the screen and builds the
        // order-history route from it, and confirming opens payment.
        composable(
            Screen.Order.route,
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(500)) },
            popEnterTransition = null,
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(500)) }
        ) {
            ShopOrderRoute(
                onBack = { controller.safePopBackStack(Screen.Order.route) },
                onBillClick = { controller.singleNavigate(Screen.OrderHistoryList.createRoute(it)) },
                confirmOrder = { controller.singleNavigate(Screen.OrderPay.route) },
            )
        }
        // Payment slides up from the bottom and back down when popped.
        composable(
            Screen.OrderPay.route,
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Up, animationSpec = tween(500)) },
            popEnterTransition = null,
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Down, animationSpec = tween(500)) }
        ) {
            // goScan hands over a value that is cast to MainActivity; if the cast fails, the safe
            // cast yields null and no scan is started.
            PayRoute(
                cancelPay = { controller.safePopBackStack(Screen.OrderPay.route) },
                goScan = {
                    (it as? MainActivity)?.launchSunmiScan()
                },
            )
        }
        // The history list reads shopId as an Int parsed from its route path.
        composable(
            Screen.OrderHistoryList.route,
            arguments = listOf(
                navArgument("shopId") {
                    type = NavType.IntType
                },
            ),
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(500)) },
            popEnterTransition = null,
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(500)) }
        ) {
            OrderHistoryRoute(
                onBack = { controller.safePopBackStack(Screen.OrderHistoryList.route) },
                onOrderListItemClick = {
                    controller.singleNavigate(Screen.OrderHistoryDetail.createRoute(it))
                },
            )
        }
        // orderId is parsed from the route as a Long, so the value given to createRoute must be
        // numeric.
        composable(
            Screen.OrderHistoryDetail.route,
            arguments = listOf(
                navArgument("orderId") {
                    type = NavType.LongType
                },
            ),
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(500)) },
            popEnterTransition = null,
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(500)) }
        ) {
            // The order detail is serialized to JSON and then URI-encoded so that characters such
            // as slashes, question marks or ampersands inside the JSON cannot split or truncate
            // the route when it is matched.
            OrderDetailRoute(
                onBack = { controller.safePopBackStack(Screen.OrderHistoryDetail.route) },
                onRefundClick = { orderDetail ->
                    controller.singleNavigate(
                        Screen.OrderRefund.createRoute(
                            Uri.encode(localJson.encodeToString(OrderHistoryDetail.serializer(), orderDetail))
                        )
                    )
                },
            )
        }
        composable(
            Screen.OrderRefund.route,
            arguments = listOf(
                navArgument("orderDetail") {
                    // Custom NavType built with the shared Json instance; it turns the encoded
                    // route segment back into the refund screen's order argument.
                    type = OrderDetailParamType(localJson)
                },
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // After a successful refund, everything above the history list is popped while the
            // list itself stays (inclusive is false); for example, Home, Order, OrderHistoryList,
            // OrderHistoryDetail, OrderRefund becomes Home, Order, OrderHistoryList. If the list
            // is not on the stack, nothing is popped.
            OrderRefundRoute(
                onBack = { controller.safePopBackStack(Screen.OrderRefund.route) },
                onPaymentSuccess = {
                    controller.popBackStack(Screen.OrderHistoryList.route, false)
                },
            )
        }
        composable(
            Screen.Settings.route,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // Shop clicks build a ShopSettings route from shop.id; onSettingsClick navigates to
            // whatever route string the screen supplies, which must match a destination registered
            // in this host, or navigate throws IllegalArgumentException.
            SettingsRoute(
                onBack = { controller.safePopBackStack(Screen.Settings.route) },
                onShopClick = { shop ->
                    controller.singleNavigate(Screen.ShopSettings.createRoute(shop.id))
                },
                onSettingsClick = { route ->
                    controller.singleNavigate(route)
                },
            )
        }
        // Takes no arguments, so it can be reached from the settings screen with its plain route.
        composable(
            Screen.PrintTicketsSettings.route,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            PrintTicketsSettingRoute(
                onBack = { controller.safePopBackStack(Screen.PrintTicketsSettings.route) }
            )
        }
        // shopId here is parsed as a Long, matching the shop.id passed from the settings screen.
        composable(
            Screen.ShopSettings.route,
            arguments = listOf(
                navArgument("shopId") {
                    type = NavType.LongType
                },
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // Forwards route strings from the shop settings screen; as with SettingsRoute, each
            // must resolve to a destination here, such as the shopId-taking screens below.
            ShopSettingRoute(
                onBack = { controller.safePopBackStack(Screen.ShopSettings.route) },
                onSettingsClick = { route ->
                    controller.singleNavigate(route)
                },
            )
        }
        // Payment-way settings also read shopId as a Long from the route.
        composable(
            Screen.PaymentWaySettings.route,
            arguments = listOf(
                navArgument("shopId") {
                    type = NavType.LongType
                },
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            PaymentWayRoute(
                onBack = { controller.safePopBackStack(Screen.PaymentWaySettings.route) }
            )
        }
        // Discount settings read shopId as an Int, so the route that opens it must carry a value
        // within Int range.
        composable(
            Screen.CustomDiscountSettings.route,
            arguments = listOf(
                navArgument("shopId") {
                    type = NavType.IntType
                },
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = null,
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            CustomDiscountSettingsRoute(
                onBack = { controller.safePopBackStack(Screen.CustomDiscountSettings.route) }
            )
        }
    }
}

/**
 * Compares against the destination's registered route, which is the pattern string given to
 * composable() (for example Screen.OrderHistoryDetail.route, not a createRoute result), so callers
 * must pass the pattern. When the user taps back twice during an exit animation, the second call
 * sees another destination on top and returns without popping a further screen.
 */
fun NavHostController.safePopBackStack(targetRoute: String) {
    if (currentDestination?.route == targetRoute) {
        popBackStack()
    }
}

/**
 * With launchSingleTop set, navigating to a route whose destination is already on top reuses that
 * entry instead of stacking a duplicate, so a double tap on a button opens the screen only once.
 */
fun NavHostController.singleNavigate(route: String) {
    navigate(route) {
        launchSingleTop = true
    }
}
