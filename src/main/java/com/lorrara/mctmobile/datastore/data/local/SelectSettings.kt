/*
 * A titled settings entry with a selected flag and a change callback that defaults to doing
 * nothing.
 */
package com.lorrara.mctmobile.datastore.data.local

data class SelectSettings(
    override val title: String,
    val selected: Boolean
) : SettingsItem(title) {

    var onSelectChanged: (isSelected: Boolean) -> Unit = {}
}
