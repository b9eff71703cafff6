package com.lorrara.android.cafeteria.iot.core.repo.remote.data

import kotlinx.serialization.Serializable

/**
 * The device's X.509 certificate and PKCS#8 private key, and the CA certificate the broker's
 * certificate is checked against, all PEM text.
 */
@Serializable
data class IotCert(
    val certificatePem: String,
    val privateKey: String,
    val caCertificatePem: String,
)
