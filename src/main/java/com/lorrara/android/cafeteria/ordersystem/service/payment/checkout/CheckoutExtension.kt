/*
 * Maps a ProjectType to the Checkout router used for payment and the one used for identity
 * reading. CafeteriaPOS is split further by device checks and buffet mode, and every other
 * supported type maps to one fixed router. The two public functions mirror each other case for
 * case, so a project type or device added to one also needs an entry in the other, or that path
 * throws.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.utils.extension.isMini
import com.lorrara.android.cafeteria.utils.extension.isS2
import com.lorrara.android.cafeteria.utils.extension.isT1
import com.lorrara.android.cafeteria.utils.extension.isT2
import com.lorrara.checkout.android.identity.android.router.IdentityRouter
import com.lorrara.checkout.android.identity.android.router.PosIdentityRouter
import com.lorrara.checkout.android.identity.android.router.SmartTableIdentityRouter
import com.lorrara.checkout.android.identity.android.router.SunmiIdentityNormalDualRouter
import com.lorrara.checkout.android.identity.android.router.SunmiIdentityNormalSingleRouter
import com.lorrara.checkout.android.identity.android.router.SunmiIdentityS2DualRouter
import com.lorrara.checkout.android.identity.android.router.VendorMachineIdentityRouter
import com.lorrara.checkout.android.identity.android.router.WallIdentityDualRouter
import com.lorrara.checkout.android.merchant.router.MerchantRouter
import com.lorrara.checkout.android.merchant.router.PosRouter
import com.lorrara.checkout.android.merchant.router.SmartTableRouter
import com.lorrara.checkout.android.merchant.router.SunmiNormalDualRouter
import com.lorrara.checkout.android.merchant.router.SunmiNormalSingleRouter
import com.lorrara.checkout.android.merchant.router.SunmiS2DualRouter
import com.lorrara.checkout.android.merchant.router.VendorMachineRouter
import com.lorrara.checkout.android.merchant.router.WallMountedMachineDualRouter

/**
 * Any project type not listed falls to the else branch and throws IllegalArgumentException, so no
 * payment router is ever returned for it.
 */
fun ProjectType.toCheckoutPaymentRouter(
    isBuffetMode: Boolean,
    isDebug: Boolean
): MerchantRouter<*> {
    return when (this) {
        ProjectType.CafeteriaPOS -> obtainCafeteriaPOSCheckoutPaymentRouter(isBuffetMode, isDebug)
        ProjectType.WallApp -> WallMountedMachineDualRouter
        ProjectType.SmartTable -> SmartTableRouter
        // Both vending-machine project types share the same payment router.
        ProjectType.CafeteriaVMSunmi -> VendorMachineRouter
        ProjectType.CafeteriaVMRockchip -> VendorMachineRouter
        ProjectType.MctMobile -> PosRouter
        else -> throw IllegalArgumentException("Closet project type is not supported")
    }


}

/**
 * The checks are tried in order and the first match wins. isBuffetMode only matters in the isS2
 * branch: isS2 with buffet mode gives SunmiS2DualRouter, and without it gives
 * SunmiNormalDualRouter. A device matching none of the checks falls back to
 * SunmiNormalSingleRouter.
 */
private fun obtainCafeteriaPOSCheckoutPaymentRouter(
    isBuffetMode: Boolean,
    isDebug: Boolean
): MerchantRouter<*> = if (isMini()) {
    SunmiNormalSingleRouter
} else if (isT1()) {
    SunmiNormalSingleRouter
} else if (isT2()) {
    SunmiNormalDualRouter
} else if (isS2()) {
    if (isBuffetMode) {
        SunmiS2DualRouter
    } else {
        SunmiNormalDualRouter
    }
} else {
    SunmiNormalSingleRouter
}

fun ProjectType.toCheckoutIdentityRouter(
    isBuffetMode: Boolean,
    isDebug: Boolean
): IdentityRouter<*> =
    when (this) {
        ProjectType.CafeteriaPOS -> obtainCafeteriaPOSCheckoutIdentityRouter(
            isBuffetMode,
            isDebug
        )
        ProjectType.WallApp -> WallIdentityDualRouter
        ProjectType.SmartTable -> SmartTableIdentityRouter
        ProjectType.CafeteriaVMSunmi -> VendorMachineIdentityRouter
        ProjectType.CafeteriaVMRockchip -> VendorMachineIdentityRouter
        ProjectType.MctMobile -> PosIdentityRouter
        else -> throw IllegalArgumentException("Closet project type identity is not supported")
    }

/**
 * Follows the same decision order as obtainCafeteriaPOSCheckoutPaymentRouter, with isMini and isT1
 * merged into one branch. For one device, the identity router stays paired with the payment
 * router: single with single, dual with dual, and S2 buffet with S2 dual.
 */
private fun obtainCafeteriaPOSCheckoutIdentityRouter(
    isBuffetMode: Boolean,
    isDebug: Boolean,
): IdentityRouter<*> {
    return when {
        isMini() || isT1() -> SunmiIdentityNormalSingleRouter
        isT2() -> SunmiIdentityNormalDualRouter
        isS2() -> {
            if (isBuffetMode) {
                SunmiIdentityS2DualRouter
            } else {
                SunmiIdentityNormalDualRouter
            }
        }
        else -> SunmiIdentityNormalSingleRouter
    }
}
