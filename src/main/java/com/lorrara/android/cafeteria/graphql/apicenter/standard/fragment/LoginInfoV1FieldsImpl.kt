/*
 * Describes the LoginInfoV1Fields fragment to Apollo. It supplies the response adapter that parses
 * Data and a root field of type LoginInfoV1 that carries the compiled selections. Its nested data
 * classes implement the LoginInfoV1Fields interfaces with concrete values.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.LoginInfoV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.LoginInfoV1

class LoginInfoV1FieldsImpl : Fragment<LoginInfoV1FieldsImpl.Data> {
  /**
   * Instances hold no state, so any two LoginInfoV1FieldsImpl objects compare equal; hashCode is
   * taken from the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  /**
   * Returns the Data adapter wrapped with obj(), so the wrapper opens and closes the surrounding
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = LoginInfoV1FieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = LoginInfoV1.type
  )
  .selections(selections = LoginInfoV1FieldsSelections.__root)
  .build()

  data class Data(
    override val accessToken: AccessToken,
    override val refreshToken: RefreshToken,
    override val accountInfo: AccountInfo
  ) : LoginInfoV1Fields, Fragment.Data {
    data class AccessToken(
      override val token: String,
      override val expireAt: Double,
      override val tokenType: String
    ) : LoginInfoV1Fields.AccessToken

    data class RefreshToken(
      override val token: String,
      override val expireAt: Double
    ) : LoginInfoV1Fields.RefreshToken

    // userInfo is the only nullable member of this tree; every other field must be present.
    data class AccountInfo(
      override val userInfo: UserInfo?
    ) : LoginInfoV1Fields.AccountInfo {
      data class UserInfo(
        override val name: String,
        override val realName: String
      ) : LoginInfoV1Fields.AccountInfo.UserInfo
    }
  }
}
