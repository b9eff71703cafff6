/*
 * Holds the settings passed to Cart's invoke. Context, logger and project type are required, while
 * sections, discount, dispatcher, auto-add, sorting, i18n and spanned colour have defaults;
 * buildCartConfig fills only the required three.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.DEFAULT_SPANNED_COLOR
import com.lorrara.android.cafeteria.projecttype.ProjectType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Most fields are var, so a config can be changed after creation; being a data class, copy() makes
 * a variant and leaves the original unchanged.
 */
data class CartConfigBuilder(
    val context: Context,
    val mcLogger: MCLogger,
    val projectType: ProjectType,
    var sectionList: List<CartSectionConfig> = emptyList(),
    var cartDiscountConfig: CartDiscountConfig = CartDiscountConfig.default(),
    // 购物车计算所用的调度器，默认为 Default
    var dispatcher: CoroutineDispatcher = Dispatchers.Default,
    // 是否需要自动加入购物车
    var autoAddToCartConfig: CartAutoAddToCartConfig = CartAutoAddToCartConfig(),
    var sortingIndexBlock: ((CartOrderProduct) -> Int)? = null,
    var i18NConfig: I18NConfig = I18NConfig(context),
    var spannedColorInt: Int = DEFAULT_SPANNED_COLOR,
)

/**
 * 以默认配置创建购物车配置
 */
fun Context.buildCartConfig(mcLogger: MCLogger, projectType: ProjectType): CartConfigBuilder =
    CartConfigBuilder(this, mcLogger, projectType)
