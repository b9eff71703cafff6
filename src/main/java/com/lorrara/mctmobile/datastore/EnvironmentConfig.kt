/*
 * Two environment names, Sandbox and Online, as top-level read-only strings.
 */
package com.lorrara.mctmobile.datastore

val Sandbox = "Sandbox"
val Online = "Online"
