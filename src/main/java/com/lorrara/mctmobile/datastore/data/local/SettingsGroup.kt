/*
 * Pairs a group name with the settings items listed under it.
 */
package com.lorrara.mctmobile.datastore.data.local

data class SettingsGroup(
    val groupName: String,
    val items: List<SettingsItem>
)
