/*
 * Returns the user profile from the local cache or from a server fetch that subclasses supply,
 * caching each successful fetch.
 */
package com.lorrara.android.cafeteria.user.internal

import com.lorrara.android.cafeteria.user.UserProfile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class UserProfileFetcher(private val userSettings: UserSettings) {
    private val mutex = Mutex()

    suspend fun getUserProfile(forceFromServer: Boolean): Result<UserProfile> {
        // The lock makes concurrent callers wait, so a later caller that does not force a refresh
        // finds the profile the first one cached instead of fetching again.
        mutex.withLock {
            return if (forceFromServer) {
                forceRefreshUserProfileFromServer()
            } else {
                userSettings.userProfile?.let {
                    Result.success(it)
                } ?: forceRefreshUserProfileFromServer()
            }
        }
    }

    // Fetches the profile from the server and caches it together with the login user names.
    private suspend fun forceRefreshUserProfileFromServer(): Result<UserProfile> {
        return getUserProfileFromServer().onSuccess {
            userSettings.userProfile = it
            userSettings.loginUserName = it.username
            userSettings.lastLoginUserName = it.username
        }
    }

    /**
     * Failures pass through unchanged and leave the cache as it was.
     */
    abstract suspend fun getUserProfileFromServer(): Result<UserProfile>
}
