/*
 * Declares the read-only shape of login information: access and refresh tokens with their expiry
 * values, plus account info whose user details may be absent.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment


interface LoginInfoV1Fields {
  val accessToken: AccessToken
  val refreshToken: RefreshToken
  val accountInfo: AccountInfo

  interface AccessToken {
    val token: String
    val expireAt: Double
    val tokenType: String
  }

  interface RefreshToken {
    val token: String
    val expireAt: Double
  }

  interface AccountInfo {
    val userInfo: UserInfo?

    interface UserInfo {
      val name: String
      val realName: String
    }
  }
}
