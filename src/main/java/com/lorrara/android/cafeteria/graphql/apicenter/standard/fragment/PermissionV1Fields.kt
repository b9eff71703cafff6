/*
 * Declares the read-only shape of a permission: a code, a name and a PermissionType.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType

interface PermissionV1Fields {
  val code: String
  val name: String
  val type: PermissionType
}
