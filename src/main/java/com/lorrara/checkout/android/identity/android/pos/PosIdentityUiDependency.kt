package com.lorrara.checkout.android.identity.android.pos

import androidx.fragment.app.FragmentActivity

/** What the POS identity page needs from the app: its activity. */
class PosIdentityUiDependency(val activity: FragmentActivity)
