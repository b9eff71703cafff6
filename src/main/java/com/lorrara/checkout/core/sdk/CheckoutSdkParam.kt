package com.lorrara.checkout.core.sdk

/**
 * What the checkout SDKs are set up with: the device, the client credentials, the request
 * timeout in seconds and the server to talk to.
 */
data class CheckoutSdkParam(
    val deviceInfo: DeviceInfo,
    val authentication: ConfigAuthentication,
    val timeout: Int,
    val serverEnvironment: ServerEnvironment,
)

data class DeviceInfo(
    val deviceId: String,
    val deviceName: DeviceName,
    val appVersion: String,
)

enum class DeviceName { WANG_POS }

/** The caller's client credentials; sent with every request. */
data class ConfigAuthentication(
    val clientId: String,
    val clientSecret: String,
    val callerType: CallerType,
    val userType: UserType,
)

enum class CallerType { OTHER }

enum class UserType { CAFETERIA }

enum class ServerEnvironment(val baseUrl: String) {
    RELEASE("https://checkout.service.example"),
    SANDBOX("https://checkout.sandbox.service.example"),
}

/** The signed-in user's token, for identity requests. */
data class IdentityRequestAuthentication(val userCredential: String)
