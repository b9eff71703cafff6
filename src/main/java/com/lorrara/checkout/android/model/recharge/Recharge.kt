/*
 * Data classes for balance recharge as passed through RechargeRepository. RechargeInfo gathers
 * what one account's recharge page shows, and its optional ActivityInfo holds the limit per cycle
 * and the reward rule, whose items tie a cycle limit to a reward amount and rate. Amounts read
 * back are MoneyQuantity values in minor units, while AmountRequest, sent with a recharge, carries
 * only a Long amount and a currency code. A recharge answers with a slip id, which
 * QueryRechargeResult returns with the amount, method and status.
 */
package com.lorrara.checkout.android.model.recharge

import com.lorrara.checkout.android.model.MoneyQuantity
import com.lorrara.checkout.android.model.pay.PaymentButton

/** What the recharge page shows for an account. */
data class RechargeInfo(
    val balance: MoneyQuantity,
    val paymentButtons: List<PaymentButton>,
    val activityInfo: ActivityInfo?,
    val identities: List<Identity>,
    val cafeterias: List<Cafeteria>,
    val clients: List<Client>,
    val validityPeriod: String,
    val refundRules: List<RefundRule>,
)

data class ActivityInfo(
    val activityId: String,
    val title: String,
    val cycleLimit: LimitCycle,
    val rewardRule: RewardRule,
    /** JavaScript `calculate(x)` giving the reward for recharge amount x. */
    val activityRule: String,
)

/** The most that may be recharged in one cycle (cycleType: 0 total, 1 day, 2 month). */
data class LimitCycle(val cycleType: Int, val cycleLimitAmount: MoneyQuantity)

data class RewardRule(
    val cycleType: Int,
    val items: List<RechargeRewardItem>,
    val batchType: Int,
    val rewardBatches: List<Int>,
)

data class RechargeRewardItem(
    val cycleLimit: MoneyQuantity,
    val rewardAmount: MoneyQuantity,
    val rewardRate: Float,
)

data class Identity(val name: String, val icon: String)

data class Cafeteria(val id: String, val name: String)

data class Client(val id: String, val name: String)

data class RefundRule(val title: String, val rules: List<String>)

data class AmountRequest(val amount: Long, val currencyCode: String)

/**
 * T is the channel's pay data, such as AliPayData or WxPayData; the wallet channel answers with
 * RechargeEmptyResult instead.
 */
data class RechargeResult<T>(val rechargeSlipId: String, val payData: T)

data class RechargeEmptyResult(val rechargeSlipId: String)

data class QueryRechargeResult(
    val rechargeSlipId: String,
    val amount: MoneyQuantity,
    val paymentMethodId: String,
    val completedTime: String,
    val status: RechargeStatus,
)

enum class RechargeStatus { PROCESSING, SUCCESS, FAILED }

data class Terms(
    val id: String,
    val title: String,
    val mustAgree: Int,
    val url: String,
    val createTime: String,
)

data class TermsList(val terms: List<Terms>)

data class BalanceAccount(
    val id: String,
    val balance: MoneyQuantity,
    val name: String,
    val activity: AccountActivity?,
)

data class AccountActivity(val name: String)

/**
 * accounts is what queryPersonalBalanceAccounts returns for one cafeteria.
 */
data class BalanceAccountList(val accounts: List<BalanceAccount>)

/** What may be refunded from an account's balance. */
data class RefundDetail(val refundableBalance: MoneyQuantity?)
