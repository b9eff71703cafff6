package com.lorrara.checkout.android.merchant.router

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lorrara.checkout.android.merchant.pos.PosUiDependency
import com.lorrara.checkout.sdk.Router

/**
 * Payment page of one kind of device; D is what the app gives the page. Routers with D = Nothing
 * have no page in this build: their requests run without one.
 */
abstract class MerchantRouter<D : Any> : Router() {
    fun register(lifecycleOwner: LifecycleOwner, dependency: D, activity: FragmentActivity) {
        bind(lifecycleOwner, dependency, activity)
    }
}

/** Cashier POS: a page waiting for the payer's code opens the scanner; a code typed or read also counts. */
object PosRouter : MerchantRouter<PosUiDependency>() {
    override fun startCodeInput(dependency: Any) {
        (dependency as PosUiDependency).scanCode { code -> onKeyboardInput(code) }
    }
}

object SmartTableRouter : MerchantRouter<Nothing>()

object SunmiNormalDualRouter : MerchantRouter<Nothing>()

object SunmiNormalSingleRouter : MerchantRouter<Nothing>()

object SunmiS2DualRouter : MerchantRouter<Nothing>()

object VendorMachineRouter : MerchantRouter<Nothing>()

object WallMountedMachineDualRouter : MerchantRouter<Nothing>()
