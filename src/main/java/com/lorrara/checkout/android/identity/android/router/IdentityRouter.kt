package com.lorrara.checkout.android.identity.android.router

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lorrara.checkout.android.identity.android.pos.PosIdentityUiDependency
import com.lorrara.checkout.sdk.Router

/**
 * Identity page of one kind of device; D is what the app gives the page. Routers with D = Nothing
 * have no page in this build.
 */
abstract class IdentityRouter<D : Any> : Router() {
    fun register(lifecycleOwner: LifecycleOwner, dependency: D, activity: FragmentActivity) {
        bind(lifecycleOwner, dependency, activity)
    }
}

object PosIdentityRouter : IdentityRouter<PosIdentityUiDependency>()

object SmartTableIdentityRouter : IdentityRouter<Nothing>()

object SunmiIdentityNormalDualRouter : IdentityRouter<Nothing>()

object SunmiIdentityNormalSingleRouter : IdentityRouter<Nothing>()

object SunmiIdentityS2DualRouter : IdentityRouter<Nothing>()

object VendorMachineIdentityRouter : IdentityRouter<Nothing>()

object WallIdentityDualRouter : IdentityRouter<Nothing>()
