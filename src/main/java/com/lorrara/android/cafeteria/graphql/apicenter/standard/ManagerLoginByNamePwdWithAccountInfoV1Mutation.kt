/*
 * Describes a login mutation that takes the same ManagerLoginByNamePwdV1Input as
 * ManagerLoginByNamePwdV1Mutation but selects LoginInfoV1Fields. That adds accountInfo beside the
 * two tokens, so one request returns both the credentials and the user's name. Variables go out
 * through ManagerLoginByNamePwdWithAccountInfoV1Mutation_VariablesAdapter, and the reply is parsed
 * into the nested Data classes, which implement the matching LoginInfoV1Fields interfaces at each
 * level.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByNamePwdWithAccountInfoV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByNamePwdWithAccountInfoV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.LoginInfoV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.ManagerLoginByNamePwdWithAccountInfoV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input

data class ManagerLoginByNamePwdWithAccountInfoV1Mutation(
  val input: ManagerLoginByNamePwdV1Input,
) : Mutation<ManagerLoginByNamePwdWithAccountInfoV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates all variable output to the adapter, giving it this mutation so it can reach input.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ManagerLoginByNamePwdWithAccountInfoV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ManagerLoginByNamePwdWithAccountInfoV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree hung under the "data" root comes from
   * ManagerLoginByNamePwdWithAccountInfoV1MutationSelections and has to agree with the fields in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Mutation.type
  )
  .selections(selections = ManagerLoginByNamePwdWithAccountInfoV1MutationSelections.__root)
  .build()

  data class Data(
    val managerLoginByNamePwdWithAccountInfoV1: ManagerLoginByNamePwdWithAccountInfoV1
  ) : Mutation.Data {
    // accountInfo is non-null, but its userInfo may still be null. Callers therefore have to check
    // the inner value even after a successful login.
    data class ManagerLoginByNamePwdWithAccountInfoV1(
      override val accessToken: AccessToken,
      override val refreshToken: RefreshToken,
      override val accountInfo: AccountInfo
    ) : LoginInfoV1Fields {
      data class AccessToken(
        override val token: String,
        override val expireAt: Double,
        override val tokenType: String
      ) : LoginInfoV1Fields.AccessToken

      data class RefreshToken(
        override val token: String,
        override val expireAt: Double
      ) : LoginInfoV1Fields.RefreshToken

      /**
       * Implements LoginInfoV1Fields.AccountInfo, and its nested UserInfo implements the
       * fragment's UserInfo, so fragment-typed code can read name and realName.
       */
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

  /**
   * Inside OPERATION_DOCUMENT, ${'$'} stands for a literal $, because a bare $input would be read
   * as a Kotlin template.
   */
  companion object {
    /**
     * Returned by id(), and identical for every instance regardless of input.
     */
    const val OPERATION_ID: String =
        "b8db022dd810dd91a9a245cf6441f0cc29043edf3a0a6b43ffa1df2b6fcf21a3"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation ManagerLoginByNamePwdWithAccountInfoV1(${'$'}input: ManagerLoginByNamePwdV1Input!) { managerLoginByNamePwdWithAccountInfoV1(input: ${'$'}input) { ...LoginInfoV1Fields } } fragment LoginInfoV1Fields on LoginInfoV1 { accessToken { token expireAt tokenType } refreshToken { token expireAt } accountInfo { userInfo { name realName } } }"

    const val OPERATION_NAME: String = "ManagerLoginByNamePwdWithAccountInfoV1"
  }
}
