/*
 * Keeps the in-memory shop list, the currently selected order shop and its persisted copy in
 * settings in step with the server. fetchShopsMenuCalendars calls baseInfoService.shops() with
 * retries, sets up the checkout SDKs when the cafeteria has a checkout mode, and then publishes
 * the shops through updateShops. updateShops restores the previous selection by the saved
 * restaurant id, pushes it to ShopOrderRepositories and starts a permission query in the
 * background. The lookup methods read the shared shops flow, so they need a successful fetch
 * first.
 */
package com.lorrara.mctmobile.datastore.repositories

import android.content.Context
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.defaultDelay
import com.lorrara.android.cafeteria.network.defaultShouldRetry
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.settingrecord.group.authToken
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.checkout.android.identity.sdk.CheckoutIdentitySDK
import com.lorrara.checkout.core.sdk.CallerType
import com.lorrara.checkout.core.sdk.CheckoutSdkParam
import com.lorrara.checkout.core.sdk.ConfigAuthentication
import com.lorrara.checkout.core.sdk.DeviceInfo
import com.lorrara.checkout.core.sdk.DeviceName
import com.lorrara.checkout.core.sdk.IdentityRequestAuthentication
import com.lorrara.checkout.core.sdk.ServerEnvironment
import com.lorrara.checkout.core.sdk.UserType
import com.lorrara.checkout.sdk.CheckoutSDK
import com.lorrara.mctmobile.DeviceIdProvider
import com.lorrara.mctmobile.common.CheckoutTimeout
import com.lorrara.mctmobile.common.SentryConfig
import com.lorrara.mctmobile.datastore.data.api.Cafeteria
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.api.ShopsData
import com.lorrara.mctmobile.datastore.service.BaseInfoService
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class ManageShopsRepositories @Inject constructor(
    @ApplicationContext private val context: Context,
    private val baseInfoService: BaseInfoService,
    private val mcCafeteriaSettingsGroup: CafeteriaSettingsGroup,
    private val shopOrderRepositories: ShopOrderRepositories,
    private val permissionRepositories: PermissionRepositories,
    private val timeUtils: TimeUtils,
    private val sentryConfig: SentryConfig,
    private val mcSystemSettingsGroup: McSystemSettingsGroup,
    private val environmentBean: EnvironmentBean,
    private val mcLogger: MCLogger,
    private val mcTrueTime: MCTrueTime,
    private val deviceIdProviderLazy: Lazy<DeviceIdProvider>
) {
    /**
     * Starts from MCTrueTime's clock, not the device clock, and changes only when refreshDate is
     * called.
     */
    private val serviceDay = MutableStateFlow(timeUtils.formatDate(mcTrueTime.nowInMillis()))
    private val shops = MutableStateFlow<List<Shop>>(listOf())
    private val currentOrderShop = MutableStateFlow<Shop?>(null)
    /**
     * Permission queries launched here run apart from the caller, so a fetch returns without
     * waiting for them.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Hands out the MutableStateFlow itself, so callers can write to it as well as observe it.
     */
    fun observeShopsFlow(): MutableStateFlow<List<Shop>> = shops
    fun observeCurrentOrderShopFlow(): MutableStateFlow<Shop?> = currentOrderShop
    fun refreshDate() {
        serviceDay.value = timeUtils.formatDate(mcTrueTime.nowInMillis())
    }

    /**
     * Settings are written before setupConfigScope runs. A null shop clears the flow but leaves
     * the stored ids and names as they were.
     */
    fun setCurrentOrderShop(shop: Shop?) {
        shop?.also {
            mcCafeteriaSettingsGroup.currentRestaurantId = it.id.toString()
            mcCafeteriaSettingsGroup.currentRestaurantName = it.name
            // A shop without a cafeteria stores empty strings, so an older cafeteria id is not
            // kept.
            mcCafeteriaSettingsGroup.cafeteriaId = it.cafeteria?.id?.toString() ?: ""
            mcCafeteriaSettingsGroup.cafeteriaName = it.cafeteria?.name ?: ""
        }
        sentryConfig.setupConfigScope()
        shop?.let {
            shopOrderRepositories.setOrderShop(it)
        }
        currentOrderShop.value = shop
    }

    suspend fun queryShopPermission(shop: Shop) {
        permissionRepositories.queryPermissionsByShop(shop)
    }

    /**
     * first throws NoSuchElementException when no id matches, and that includes every call made
     * before the first successful fetch.
     */
    fun getShopById(shopId: Long): Shop {
        return shops.value.first { it.id == shopId }
    }

    fun getShopPaymentWays(shopId: Long): List<Int>? {
        return shops.value.first { it.id == shopId }.supportPayments
    }

    /**
     * updateShopSupportPayments attaches the cafeteria to every shop whenever the cafeteria
     * settings carry supportPayments, and this then returns false for all of them.
     */
    fun getShopCanModifyPaymentWay(shopId: Long): Boolean {
        return shops.value.first { it.id == shopId }.cafeteria == null
    }

    /**
     * Failures are always logged, but they are rethrown only when unSafely is true. Otherwise the
     * call returns normally whether it succeeded or not.
     */
    suspend fun fetchShopsMenuCalendars(unSafely: Boolean = false) {
        fetchShopsMenuCalendarsInternal().onFailure {
            mcLogger.i(it, "fetch shops error")
            if (unSafely) {
                throw it
            }
        }
    }

    // Loads the shops, retrying while defaultShouldRetry allows it
    private suspend fun fetchShopsMenuCalendarsInternal(): Result<Unit> {
        // The outer runCatching turns the final thrown error into a failed Result, and success
        // leaves early through the return inside the loop.
        return runCatching {
            val maxRetry = 3
            var attempt = 0
            while (true) {
                val result = runCatching {
                    // dataOrThrow turns a bad response into an exception,
                    // checkNetworkRequestException handles the failure, and getOrThrow rethrows it
                    // so this attempt fails.
                    val response = runCatching { baseInfoService.shops().dataOrThrow() }
                        .checkNetworkRequestException()
                        .getOrThrow()
                    // SDK setup comes before publishing, so an error here counts as a failed
                    // attempt and the shop list stays as it was.
                    initCheckout(response.cafeteria)
                    updateShops(response)
                }
                if (result.isSuccess) {
                    return Result.success(Unit)
                }
                val error = result.exceptionOrNull() ?: continue
                // attempt counts failures: with maxRetry 3, defaultShouldRetry sees 1, 2, 3 in
                // turn. Once it says no, the error is thrown and the outer runCatching catches it.
                attempt++
                val shouldRetry = defaultShouldRetry(maxRetry, attempt, error)
                if (!shouldRetry) {
                    throw error
                }
                // defaultDelay picks the wait from the error before the next request.
                delay(defaultDelay(throwable = error))
            }
        }
    }

    private fun initCheckout(cafeteria: Cafeteria?) {
        // Returns early when the cafeteria, its settings or checkoutMode is null. Any non-null
        // checkoutMode goes on to setup.
        cafeteria?.settings?.checkoutMode ?: return
        val cafeteriaSnowflakeId = cafeteria.snowflakeID
        initCheckoutSdk()
        initCheckoutIdentitySdk(cafeteriaSnowflakeId)
    }

    /**
     * Both SDKs get the same device info, client credentials, timeout and environment. Only the
     * identity SDK also gets the cafeteria id and the auth token.
     */
    private fun initCheckoutSdk() {
        val deviceInfo = DeviceInfo(
            deviceId = deviceIdProviderLazy.get().getDeviceId(),
            deviceName = DeviceName.WANG_POS,
            appVersion = "0.50.0_2a5b384"
        )
        val environment = findAvailableCheckoutEnvironment()
        CheckoutSDK.init(
            context,
            CheckoutSdkParam(
                deviceInfo = deviceInfo,
                authentication = ConfigAuthentication(
                    clientId = environmentBean.getClientId(),
                    clientSecret = environmentBean.getClientSecret(),
                    callerType = CallerType.OTHER,
                    userType = UserType.CAFETERIA
                ),
                timeout = CheckoutTimeout,
                serverEnvironment = environment
            )
        )
    }

    private fun initCheckoutIdentitySdk(cafeteriaSnowflakeId: Long) {
        // The token is read on each setup, so it is the one held at the time of the fetch.
        val requestAuthentication = IdentityRequestAuthentication(mcSystemSettingsGroup.authToken())
        val deviceInfo = DeviceInfo(
            deviceId = deviceIdProviderLazy.get().getDeviceId(),
            deviceName = DeviceName.WANG_POS,
            appVersion = "0.50.0_2a5b384"
        )
        val environment = findAvailableCheckoutEnvironment()
        CheckoutIdentitySDK.init(
            context,
            CheckoutSdkParam(
                deviceInfo = deviceInfo,
                authentication = ConfigAuthentication(
                    clientId = environmentBean.getClientId(),
                    clientSecret = environmentBean.getClientSecret(),
                    callerType = CallerType.OTHER,
                    userType = UserType.CAFETERIA
                ),
                timeout = CheckoutTimeout,
                serverEnvironment = environment,
            ),
            cafeteriaSnowflakeId.toString(),
            cafeteriaIdType = "cafeteria",
            requestAuthentication,
            language = "zh-CN"
        )
    }

    /**
     * isProduct selects RELEASE, and every other environment gets SANDBOX.
     */
    private fun findAvailableCheckoutEnvironment(): ServerEnvironment {
        return if (environmentBean.isProduct()) {
            ServerEnvironment.RELEASE
        } else {
            ServerEnvironment.SANDBOX
        }
    }


    private fun updateShops(baseInfo: ShopsData) {
        // A null shops field publishes an empty list, and the selection then resolves to null.
        val shopList = baseInfo.shops ?: listOf()
        // Payments are applied in place before the list is published, so observers never see shops
        // without them.
        updateShopSupportPayments(shopList, baseInfo)
        shops.value = shopList
        // The saved id is a string, so a saved "42" matches the shop whose id is 42L.
        val currentOrderShop = shopList.firstOrNull {
            it.id.toString() == mcCafeteriaSettingsGroup.currentRestaurantId
        }
        // Even when nothing matches, this is called with null, which clears currentOrderShop.
        setCurrentOrderShop(currentOrderShop)
        currentOrderShop?.also {
            coroutineScope.launch {
                queryShopPermission(it)
            }
        }
    }

    private fun updateShopSupportPayments(shopList: List<Shop>, baseInfo: ShopsData) {
        // Only when the cafeteria settings list payments does every shop get that same list and
        // the cafeteria object. Otherwise the shops are left as the server sent them.
        baseInfo.cafeteria?.settings?.supportPayments?.let { supportPayment ->
            shopList.forEach {
                it.supportPayments = supportPayment
                it.cafeteria = baseInfo.cafeteria
            }
        }
    }
}
