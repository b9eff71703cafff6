/*
 * Carries only the PrintingSizeRelationInfoV1 ObjectType descriptor, built by name; no fields or
 * methods are declared.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 打印尺寸的关系信息
 */
class PrintingSizeRelationInfoV1 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PrintingSizeRelationInfoV1").build()
  }
}
