/*
 * Declares the suspend calls behind balance recharge, each returning its answer wrapped in
 * CoResult, so callers must run them from a coroutine. The read calls queryRechargeInfo,
 * queryRechargeTerms, agreeRechargeTerms and queryPersonalBalanceAccounts take a
 * RequestAuthentication and a language, while the five channel calls and queryRechargeResult take
 * neither. The channel calls share one parameter list and differ only in the result: a
 * RechargeResult carrying that channel's pay data, or for the wallet a RechargeEmptyResult with
 * only the slip id. The slip id in these results is what queryRechargeResult takes to learn the
 * status.
 */
package com.lorrara.checkout.android.api.recharge

import com.lorrara.checkout.android.model.ABCPayData
import com.lorrara.checkout.android.model.AliPayData
import com.lorrara.checkout.android.model.WalletH5PayData
import com.lorrara.checkout.android.model.WxPayData
import com.lorrara.checkout.android.model.recharge.AmountRequest
import com.lorrara.checkout.android.model.recharge.BalanceAccountList
import com.lorrara.checkout.android.model.recharge.QueryRechargeResult
import com.lorrara.checkout.android.model.recharge.RechargeEmptyResult
import com.lorrara.checkout.android.model.recharge.RechargeInfo
import com.lorrara.checkout.android.model.recharge.RechargeResult
import com.lorrara.checkout.android.model.recharge.TermsList
import com.lorrara.checkout.core.android.model.CoResult
import com.lorrara.checkout.core.android.model.EmptyData
import com.lorrara.checkout.sdk.RequestAuthentication

/** Balance recharge: what an account may recharge, paying by each channel, results and terms. */
interface RechargeRepository {
    suspend fun queryRechargeInfo(accountId: String, auth: RequestAuthentication, language: String): CoResult<RechargeInfo>

    suspend fun rechargeWithAlipay(
        accountId: String, amount: AmountRequest, paymentMethodId: String, rechargeSlipId: String,
        activityId: String, rewardAmount: Long?
    ): CoResult<RechargeResult<AliPayData>>

    suspend fun rechargeWithWechatPay(
        accountId: String, amount: AmountRequest, paymentMethodId: String, rechargeSlipId: String,
        activityId: String, rewardAmount: Long?
    ): CoResult<RechargeResult<WxPayData>>

    /**
     * Unlike its siblings, this method names the reward parameter activityRewardAmount, so callers
     * passing it by name must use that name here.
     */
    suspend fun rechargeWithWallet(
        accountId: String, amount: AmountRequest, paymentMethodId: String, rechargeSlipId: String,
        activityId: String, activityRewardAmount: Long?
    ): CoResult<RechargeEmptyResult>

    suspend fun rechargeWithWalletH5(
        accountId: String, amount: AmountRequest, paymentMethodId: String, rechargeSlipId: String,
        activityId: String, rewardAmount: Long?
    ): CoResult<RechargeResult<WalletH5PayData>>

    suspend fun rechargeWithABCPay(
        accountId: String, amount: AmountRequest, paymentMethodId: String, rechargeSlipId: String,
        activityId: String, rewardAmount: Long?
    ): CoResult<RechargeResult<ABCPayData>>

    suspend fun queryRechargeResult(rechargeSlipId: String): CoResult<QueryRechargeResult>

    suspend fun queryRechargeTerms(accountId: String, auth: RequestAuthentication, language: String): CoResult<TermsList>

    /**
     * Takes the ids of Terms entries as returned inside the TermsList from queryRechargeTerms.
     */
    suspend fun agreeRechargeTerms(termsIds: List<String>, auth: RequestAuthentication, language: String): CoResult<EmptyData>

    /**
     * Keyed by a cafeteria id rather than an account id like the other calls.
     */
    suspend fun queryPersonalBalanceAccounts(cafeteriaId: String, auth: RequestAuthentication, language: String): CoResult<BalanceAccountList>
}
