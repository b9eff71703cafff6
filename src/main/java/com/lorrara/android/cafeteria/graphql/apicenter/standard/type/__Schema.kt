/*
 * Gathers the compiled named types of this schema into one list and answers which object types can
 * stand in for a given type by searching that list.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.possibleTypes

object __Schema {
  /**
   * Results come only from this list, so a generated type must appear here to be found by
   * possibleTypes.
   */
  val all: List<CompiledNamedType> = listOf(AccessTokenV1.type, AccountInfoV1.type, AccountVersion.type, BorderSize.type, ClientMemberExtra.type, ClientMemberInfoV1.type,
      DisplayImage.type, HeadImage.type, IdpType.type, Location.type, LoginInfoV1.type, LogoImage.type, Mutation.type, PermissionType.type, PermissionV1.type, ProductSaleKind.type,
      Query.type, RefreshTokenV1.type, Response.type, RestaurantContractInfo.type, RestaurantExtra.type, RestaurantFlags.type, RestaurantKind.type, RestaurantOptions.type, RestaurantStatus.type,
      RestaurantV1.type, ShareSessionV1.type, SmartBuffetPayMode.type, SmartBuffetSetting.type, SupportPayment.type, TokenV1.type, UserExtra.type, UserInfoV1.type, UserType.type, WechatType.type,
      WechatUserInfoV1.type)


  /**
   * Delegates to the Apollo helper, which picks from all the object types that can satisfy the
   * given type.
   */
  fun possibleTypes(type: CompiledNamedType): List<ObjectType> = possibleTypes(all, type)
}
