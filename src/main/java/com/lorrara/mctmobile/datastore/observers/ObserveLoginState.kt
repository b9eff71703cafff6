/*
 * Exposes the session repository's login flag as a read-only StateFlow of Boolean, returned
 * straight from observeIsLogin.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class ObserveLoginState @Inject constructor(
    private val sessionRepositories: SessionRepositories
) : SubjectWithInitInteractor<Boolean> () {

    /**
     * A StateFlow always has a value, so collectors get true or false at once.
     */
    override fun doWork(): StateFlow<Boolean> {
        return sessionRepositories.observeIsLogin()
    }
}
