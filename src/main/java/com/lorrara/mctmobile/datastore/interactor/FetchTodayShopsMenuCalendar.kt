/*
 * Fetches shop menu calendars from ManageShopsRepositories, passing true, and runs that call on
 * the injected io dispatcher rather than the caller's.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers
import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FetchTodayShopsMenuCalendar @Inject constructor(
    private val manageShopsRepositories: ManageShopsRepositories,
    private val dispatchers: AppCoroutineDispatchers
) :
    Interactor<Unit>() {
    /**
     * withContext moves the repository call onto dispatchers.io, and its result becomes doWork's
     * value once the caller resumes.
     */
    override suspend fun doWork(params: Unit) = withContext(dispatchers.io) {
        manageShopsRepositories.fetchShopsMenuCalendars(true)
    }

    data class Params(val date: String)
}
