package com.lorrara.android.cafeteria.network.listener

/**
 * Reported by RemoteServiceFactory when the server refuses a request's login: none was stored, or
 * the stored one has expired.
 */
enum class LoginState {
    NotLogin,
    Expired,
}
