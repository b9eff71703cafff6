package com.lorrara.android.cafeteria.network.basic

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation

/**
 * Which credential a request carries: none, the signed-in user's SSO token (Authorization header),
 * or the registered device's id (X-Device-Id header).
 */
enum class TokenType {
    None,
    Sso,
    Device,
}

/**
 * On a Retrofit method: send these credentials instead of the factory's default token types.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UseTokenType(vararg val value: TokenType)

/**
 * The GraphQL form of [UseTokenType] for one call.
 */
fun <D : Operation.Data> ApolloCall<D>.useTokenType(vararg tokenType: TokenType): ApolloCall<D> =
    addHttpHeader(HEADER_USE_TOKEN_TYPE, tokenType.joinToString(",") { it.name })

/** Carries the call's token types to the interceptor, which removes it before sending. */
internal const val HEADER_USE_TOKEN_TYPE = "X-Mc-Use-Token-Type"
