/*
 * A user counts as logged in only when their status is Valid.
 */
@file:JvmName("SessionRepositoriesKt")

package com.lorrara.mctmobile.datastore.repositories

import com.lorrara.android.cafeteria.user.UserStatus

internal fun UserStatus.isLogin(): Boolean {
    return this is UserStatus.Valid
}
