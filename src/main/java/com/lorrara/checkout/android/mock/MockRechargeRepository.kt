/*
 * Stub RechargeRepository that answers every call with fixed data built in place.
 * queryRechargeInfo assembles a full RechargeInfo with a balance, two payment buttons, a reward
 * activity, and lists of identities, cafeterias, clients and refund rules. The recharge methods
 * ignore all their arguments and wrap blank or fixed payloads. queryRechargeResult takes its
 * status from MockController at call time, so that shared value decides what a polling caller
 * sees. The terms and balance-account queries block the thread briefly before answering.
 */
package com.lorrara.checkout.android.mock

import com.lorrara.checkout.android.api.recharge.RechargeRepository
import com.lorrara.checkout.android.model.ABCPayData
import com.lorrara.checkout.android.model.AliPayData
import com.lorrara.checkout.android.model.MoneyQuantity
import com.lorrara.checkout.android.model.WalletH5PayData
import com.lorrara.checkout.android.model.WxPayData
import com.lorrara.checkout.android.model.pay.PaymentButton
import com.lorrara.checkout.android.model.recharge.AccountActivity
import com.lorrara.checkout.android.model.recharge.ActivityInfo
import com.lorrara.checkout.android.model.recharge.AmountRequest
import com.lorrara.checkout.android.model.recharge.BalanceAccount
import com.lorrara.checkout.android.model.recharge.BalanceAccountList
import com.lorrara.checkout.android.model.recharge.Cafeteria
import com.lorrara.checkout.android.model.recharge.Client
import com.lorrara.checkout.android.model.recharge.Identity
import com.lorrara.checkout.android.model.recharge.LimitCycle
import com.lorrara.checkout.android.model.recharge.QueryRechargeResult
import com.lorrara.checkout.android.model.recharge.RechargeEmptyResult
import com.lorrara.checkout.android.model.recharge.RechargeInfo
import com.lorrara.checkout.android.model.recharge.RechargeResult
import com.lorrara.checkout.android.model.recharge.RechargeRewardItem
import com.lorrara.checkout.android.model.recharge.RefundRule
import com.lorrara.checkout.android.model.recharge.RewardRule
import com.lorrara.checkout.android.model.recharge.Terms
import com.lorrara.checkout.android.model.recharge.TermsList
import com.lorrara.checkout.core.android.model.CoResult
import com.lorrara.checkout.core.android.model.EmptyData
import com.lorrara.checkout.sdk.RequestAuthentication

class MockRechargeRepository : RechargeRepository {
    /**
     * Every argument is ignored, and each call builds fresh but identical data.
     */
    override suspend fun queryRechargeInfo(
        accountId: String,
        auth: RequestAuthentication,
        language: String
    ): CoResult<RechargeInfo> {

        // Only these two buttons are offered. They are taken as they are from MockDataProvider,
        // and their order is kept in RechargeInfo.
        val btnList = listOf<PaymentButton>(
            MockDataProvider.wechatPaymentButton,
            MockDataProvider.thirdWalletH5PaymentButton
        )

        // Every MoneyQuantity in this repository uses CNY with fractional 2. Only amount varies,
        // and it is a whole number whose scale depends on how MoneyQuantity applies fractional.
        val balance =
            MoneyQuantity(
                currencyCode = "CNY",
                currencySymbol = "¥",
                fractional = 2,
                amount = 100000L
            )

        val limitCycleMax = MoneyQuantity(
            currencyCode = "CNY",
            currencySymbol = "¥",
            fractional = 2,
            amount = 80000L
        )

        // The cap of 80000 here matches the cap inside activityRule below, so the two agree only
        // if both are changed together.
        val cycleLimit = LimitCycle(
            cycleType = 0,
            cycleLimitAmount = limitCycleMax
        )

        // There are four reward tiers, and the first two are identical. The last two pass plain
        // integer literals, which Kotlin types as Long because of the expected parameter type.
        val rechargeRewardItems: List<RechargeRewardItem> = listOf(
            RechargeRewardItem(
                cycleLimit = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 10000L
                ),
                rewardAmount = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 100L
                ),
                rewardRate = 0.1f
            ),
            RechargeRewardItem(
                cycleLimit = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 10000L
                ),
                rewardAmount = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 100L
                ),
                rewardRate = 0.1f
            ),
            RechargeRewardItem(
                cycleLimit = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 670000
                ),
                rewardAmount = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 500
                ),
                rewardRate = 0.1f
            ),
            RechargeRewardItem(
                cycleLimit = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 30000
                ),
                rewardAmount = MoneyQuantity(
                    currencyCode = "CNY",
                    currencySymbol = "¥",
                    fractional = 2,
                    amount = 200
                ),
                rewardRate = 0.1f
            )
        )

        // cycleType is 1 here, while the LimitCycle above uses 0. Both values, and rewardBatches
        // 1, 2 and 3, are passed through unchanged.
        val rewardRule =
            RewardRule(cycleType = 1, items = rechargeRewardItems, batchType = 1, rewardBatches = listOf(1, 2, 3))

        // activityRule is a script string. Read as written, it gives 1000 for each full 10000 of
        // x, capped at 80000. For example, x = 25000 gives floor(2.5) = 2, so 2000, and x = 900000
        // gives 90000, which is capped to 80000.
        val activityInfo: ActivityInfo = ActivityInfo(
            activityId = "2",
            title = "充值返现活动",
            cycleLimit = cycleLimit,
            rewardRule = rewardRule,
            activityRule = "function calculate(x) { return Math.min(Math.floor(x/10000)*1000, 80000); }",
        )

        // Four of the six entries are exact duplicates, so any list built from this data shows
        // repeated names and image addresses.
        val identities = listOf(
            Identity("示例单位（示例单位线上服务中心）", "https://img.icons8.com/?size=100&id=19977&format=png&color=000000"),
            Identity("南京美好科技有限公司","https://img.icons8.com/?size=100&id=BSH4TjqKJ0jU&format=png&color=000000"),
            Identity("示例单位（示例单位线上服务中心）", "https://img.icons8.com/?size=100&id=19977&format=png&color=000000"),
            Identity("示例单位（示例单位线上服务中心）", "https://img.icons8.com/?size=100&id=19977&format=png&color=000000"),
            Identity("示例单位（示例单位线上服务中心）", "https://img.icons8.com/?size=100&id=19977&format=png&color=000000"),
            Identity("示例单位（示例单位线上服务中心）", "https://img.icons8.com/?size=100&id=19977&format=png&color=000000")
        )

        val cycleTrueName = "长期有效"

        // The IDs 1 to 6 are unique but the names repeat, so anything keyed by name instead of ID
        // would merge entries.
        val cafeteria = listOf(
            Cafeteria("1", "美味鲜风味食堂"),
            Cafeteria("2", "福满楼传统风味食堂"),
            Cafeteria("3", "美味鲜风味食堂"),
            Cafeteria("4", "福满楼传统风味食堂"),
            Cafeteria("5", "福满楼传统风味食堂"),
            Cafeteria("6", "福满楼传统风味食堂")
        )

        val clients = listOf(
            Client("1", "北京美视科技有限公司"),
            Client("2", "北京创新科技有限公司")
        )

        val amountRule = listOf(
            "微信支付充值超过\u20061\u2006年无法余额退款",
            "支付宝充值超过\u20061\u2006年无法余额退款"
        )

        val migrateRule = listOf(
            "迁移金额不可余额退款"
        )

        // Each RefundRule pairs a title with its list of detail lines. The second title is far
        // longer than the first.
        val refundRules = listOf(
            RefundRule("迁移金额不可余额退款", migrateRule),
            RefundRule("超过充值渠道退款实效无法余额退款超过充值渠道退款实效无法余额退款超过充值渠道退款实效无法余额退款超过充值渠道退款实效无法余额退款超过充值渠道退款实效无法余额退款超过充值渠道退款实效无法余额退款", amountRule)
        )

        // The arguments are positional, so their order must match the RechargeInfo constructor.
        // Swapping two parameters of the same type would still compile.
        return CoResult.wrap(
            RechargeInfo(
                balance,
                btnList,
                activityInfo,
                identities,
                cafeteria,
                clients,
                cycleTrueName,
                refundRules
            )
        )
    }

    override suspend fun rechargeWithAlipay(
        accountId: String,
        amount: AmountRequest,
        paymentMethodId: String,
        rechargeSlipId: String,
        activityId: String,
        rewardAmount: Long?
    ): CoResult<RechargeResult<AliPayData>> {
        // Amount, method, slip and reward are all ignored, so a caller reading the result id or
        // the pay data gets empty strings.
        return CoResult.wrap(RechargeResult("", AliPayData("")))
    }

    override suspend fun rechargeWithWechatPay(
        accountId: String,
        amount: AmountRequest,
        paymentMethodId: String,
        rechargeSlipId: String,
        activityId: String,
        rewardAmount: Long?
    ): CoResult<RechargeResult<WxPayData>> {
        // All seven WxPayData fields are blank, whatever amount is requested.
        return CoResult.wrap(RechargeResult("", WxPayData("", "", "", "", "", "", "")))
    }

    override suspend fun rechargeWithWallet(
        accountId: String,
        amount: AmountRequest,
        paymentMethodId: String,
        rechargeSlipId: String,
        activityId: String,
        activityRewardAmount: Long?
    ): CoResult<RechargeEmptyResult> {
        // It succeeds with a blank id for any account or amount.
        return CoResult.wrap(RechargeEmptyResult(""))
    }

    override suspend fun rechargeWithWalletH5(
        accountId: String,
        amount: AmountRequest,
        paymentMethodId: String,
        rechargeSlipId: String,
        activityId: String,
        rewardAmount: Long?
    ): CoResult<RechargeResult<WalletH5PayData>> {
        // Of the recharge calls, only this one returns a non-blank payload, a fixed page address,
        // and it ignores every argument.
        return CoResult.wrap(RechargeResult("", WalletH5PayData("https://pay.example")))
    }

    override suspend fun rechargeWithABCPay(
        accountId: String,
        amount: AmountRequest,
        paymentMethodId: String,
        rechargeSlipId: String,
        activityId: String,
        rewardAmount: Long?
    ): CoResult<RechargeResult<ABCPayData>> {
        return CoResult.wrap(RechargeResult("", ABCPayData("", "")))
    }

    /**
     * The amount is fixed at 10000 for any rechargeSlipId. The status is read from MockController
     * on every call and is never cached here.
     */
    override suspend fun queryRechargeResult(rechargeSlipId: String): CoResult<QueryRechargeResult> {
        return CoResult.wrap(
            QueryRechargeResult(
                "",
                MoneyQuantity(currencyCode = "CNY", currencySymbol = "¥", fractional = 2, amount = 10000L),
                "",
                "",
                MockController.rechargeStatus
            )
        )
    }

    override suspend fun queryRechargeTerms(
        accountId: String,
        auth: RequestAuthentication,
        language: String
    ): CoResult<TermsList> {
        // Thread.sleep blocks the thread running this coroutine for 300 ms before the result is
        // built.
        Thread.sleep(300L)
        // Both terms have mustAgree = 1 and distinct ids "1" and "2".
        return CoResult.wrap(
            TermsList(
                listOf(
                    Terms(
                        id = "1",
                        title = "条款1",
                        mustAgree = 1,
                        url = "https://pay.example",
                        createTime = "2021-01-01"
                    ),
                    Terms(
                        id = "2",
                        title = "条款2",
                        mustAgree = 1,
                        url = "https://www.bilibili.com",
                        createTime = "2021-01-01"
                    )
                )
            ))
    }

    override suspend fun agreeRechargeTerms(
        termsIds: List<String>,
        auth: RequestAuthentication,
        language: String
    ): CoResult<EmptyData> {
        // Any termsIds, including an empty list, are accepted, and the call always succeeds.
        return CoResult.wrap(EmptyData)
    }

    override suspend fun queryPersonalBalanceAccounts(
        cafeteriaId: String,
        auth: RequestAuthentication,
        language: String
    ): CoResult<BalanceAccountList> {
        // The thread is blocked for 500 ms. cafeteriaId is ignored, so every cafeteria gets the
        // same single account with amount 10000.
        Thread.sleep(500L)
        return CoResult.wrap(
            BalanceAccountList(
                listOf(
                    BalanceAccount(
                        id = "1",
                        balance = MoneyQuantity(
                            currencyCode = "CNY",
                            currencySymbol = "¥",
                            fractional = 2,
                            amount = 10000L
                        ),
                        name = "账户1",
                        activity = AccountActivity(name = "充值返现")
                    )
                )
            )
        )
    }
}
