package com.lorrara.android.cafeteria.iot.core

/**
 * Short name of the backend environment the device is registered in. Settings and the backup file
 * of every environment other than [default] carry this name as a suffix.
 */
@JvmInline
value class EnvName(val value: String) {
    override fun toString(): String = value

    companion object {
        val default = EnvName("default")
    }
}
