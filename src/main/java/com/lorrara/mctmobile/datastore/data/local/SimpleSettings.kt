/*
 * A plain settings entry with an optional route and description.
 */
package com.lorrara.mctmobile.datastore.data.local

data class SimpleSettings(
    override val title: String,
    val route: String? = null,
    val desc: String = ""
) : SettingsItem(title) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it does nothing
     * until assigned.
     */
    var onClick: () -> Unit = {}
}
