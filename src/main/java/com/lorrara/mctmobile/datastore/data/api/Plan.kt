package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A meal plan (餐次) of a shop's menu calendar for the day. from and to are seconds of the day,
 * [from, to); price is the fixed amount in fen for fixed-amount menus.
 */
@Parcelize
@Serializable
data class Plan(
    val id: Long = NO_PLAN_ID,
    val menuCalendarID: Long = NO_PLAN_ID,
    val plan: String = "",
    val from: Long = 0,
    val to: Long = 0,
    val price: Long = 0,
    val menuType: MenuType = MenuType.UNKNOWN,
    /** The plan that starts next today, set when this plan is chosen as the current one. */
    var nextPlan: Plan? = null,
    /** Set when the shop is closed (休息中) while this plan is current. */
    var isBreak: Boolean = false
) : Parcelable {

    /** A gap between plans (or after the last one), made by generateNoPlan. */
    val isNoPlan: Boolean
        get() = id == NO_PLAN_ID

    val isFixedAmountMenuType: Boolean
        get() = menuType == MenuType.FIX_AMOUNT || menuType == MenuType.FIX_AMOUNT_WITH_MENU

    /** A published plan of an open shop: orders can be taken. */
    fun isValidPlan(): Boolean = !isNoPlan && !isBreak

    companion object {
        const val NO_PLAN_ID = -1L

        fun generateNoPlan(from: Long, to: Long): Plan = Plan(from = from, to = to)
    }
}
