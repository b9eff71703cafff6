/*
 * Reads the account name from UserService synchronously; the result is nullable, so callers must
 * handle a missing name.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.SyncResultInteractor
import com.lorrara.android.cafeteria.user.UserService
import javax.inject.Inject

class GetAccountName @Inject constructor(private val userService: UserService) :
    SyncResultInteractor<Unit, String?>() {
    override fun doWork(params: Unit): String? = userService.accountName
}
