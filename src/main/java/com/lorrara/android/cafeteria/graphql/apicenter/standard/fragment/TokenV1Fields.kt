/*
 * Read-only shape of a token pair: an access token with its expiry and token type, and a refresh
 * token with its expiry only.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment


interface TokenV1Fields {
  val accessToken: AccessToken
  val refreshToken: RefreshToken

  interface AccessToken {
    val token: String
    val expireAt: Double
    val tokenType: String
  }

  interface RefreshToken {
    val token: String
    val expireAt: Double
  }
}
