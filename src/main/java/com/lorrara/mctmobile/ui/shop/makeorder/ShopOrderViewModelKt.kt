/*
 * Predicates deciding whether a valid fixed-amount order needs a dialog, and whether the plan's
 * own price matches that fixed amount.
 */
@file:JvmName("ShopOrderViewModelKt")

package com.lorrara.mctmobile.ui.shop.makeorder

import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode

fun PlanWithOrderMode.isConfigFixAmount() =
    orderMode == OrderMode.FixedAmount && plan.isFixedAmountMenuType && plan.price == fixAmount

fun PlanWithOrderMode.shouldShowFixAmountDialog() =
    plan.isValidPlan() && orderMode == OrderMode.FixedAmount && fixAmount > 0
