/*
 * Sealed root of all settings entries; each subclass passes up a title.
 */
package com.lorrara.mctmobile.datastore.data.local

sealed class SettingsItem(open val title: String)
