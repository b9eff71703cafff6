/*
 * Describes one on/off settings row, optionally disabled, with a replaceable change callback.
 */
package com.lorrara.mctmobile.datastore.data.local

data class SwitchSettings(override val title: String, val open: Boolean, val enabled: Boolean = true) :
    SettingsItem(title) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore this callback.
     */
    var onSwitchChanged: (Boolean) -> Unit = {}

}
