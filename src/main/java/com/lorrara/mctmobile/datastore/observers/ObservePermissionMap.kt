/*
 * Exposes the permission repository's scene permissions, held in a LongSparseArray keyed by long,
 * as a MutableStateFlow passed through unchanged.
 */
package com.lorrara.mctmobile.datastore.observers

import android.util.LongSparseArray

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.api.ScenePermission
import com.lorrara.mctmobile.datastore.repositories.PermissionRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObservePermissionMap @Inject constructor(
    private val permissionRepositories: PermissionRepositories
) : SubjectWithInitInteractor<LongSparseArray<ScenePermission>>() {

    /**
     * StateFlow skips a value equal to the current one, so putting the same array instance back
     * after changing it in place does not emit; assigning a new array does.
     */
    override fun doWork(): MutableStateFlow<LongSparseArray<ScenePermission>> {
        return permissionRepositories.observePermission()
    }
}
