/*
 * Caches scene permissions per shop in a state flow keyed by shop id. queryPermissionsByShop
 * fetches one shop's permission from the service. On success it publishes a map holding the
 * earlier entries plus that shop's permission.
 */
package com.lorrara.mctmobile.datastore.repositories

import android.util.LongSparseArray

import androidx.core.util.putAll

import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.mctmobile.datastore.data.api.ScenePermission
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.service.BaseInfoService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class PermissionRepositories @Inject constructor(
    private val baseInfoService: BaseInfoService
) {
    private val permissionMap = MutableStateFlow(LongSparseArray<ScenePermission>())

    fun observePermission() = permissionMap

    suspend fun queryPermissionsByShop(shop: Shop) {
        runCatching {
            // A shop without a cafeteria is queried with cafeteria id 0.
            baseInfoService.queryScenePermission(
                cafeteriaID = shop.cafeteria?.id ?: 0,
                restaurantID = shop.id
            ).dataOrThrow()
        }.checkNetworkRequestException().onSuccess { permission ->
            permissionMap.update {
                // A new array is built instead of mutating the current one, so the state flow sees
                // a new value and emits. An existing entry for the same shop id is replaced.
                LongSparseArray<ScenePermission>().also {
                    it.putAll(permissionMap.value)
                    it.put(shop.id, permission)
                }
            }
        }
    }
}
