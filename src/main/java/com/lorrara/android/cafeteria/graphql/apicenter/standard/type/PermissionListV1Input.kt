package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.Optional

/**
 * type 不传时返回全部类型的权限
 */
data class PermissionListV1Input(
  val type: Optional<PermissionType?> = Optional.Absent,
)
