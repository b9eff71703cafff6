package com.lorrara.logger.sentry.ext

import com.lorrara.android.cafeteria.logger.McLoggerCommonPayload
import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * Puts who and where on the Sentry scope, so every later event carries them; call again when
 * they change.
 */
fun sentryCommonConfigScope(commonPayloadSupplier: McLoggerCommonPayload) {
    Sentry.configureScope { scope ->
        commonPayloadSupplier.toMap().forEach { (key, value) -> scope.setTag(key, value) }
        scope.user = User().apply {
            id = commonPayloadSupplier.deviceId
            username = commonPayloadSupplier.account
        }
    }
}
