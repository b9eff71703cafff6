package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ScenePermission(val scenePermission: Int) {

    companion object {

        const val BILL = 0
        private const val ACQUIRED = '1'
    }

    /** Whether the bit at [permissionType] (counted from the least significant bit) is set. */
    fun get(permissionType: Int): Boolean {
        // Example: 5 is "101", so get(0) and get(2) are true; indexes past the highest set bit
        // give false.
        return Integer.toBinaryString(scenePermission).toCharArray().reversed()
            .takeIf { permissionType < it.size }?.get(permissionType) == ACQUIRED
    }

}
