/*
 * Sends one event only to remote-only flows, returning whether all succeeded.
 */
package com.lorrara.android.cafeteria.logger

interface RemoteOnlyLogger {
    suspend fun reportRemoteOnly(event: RemoteLogEvent) : Boolean
}
