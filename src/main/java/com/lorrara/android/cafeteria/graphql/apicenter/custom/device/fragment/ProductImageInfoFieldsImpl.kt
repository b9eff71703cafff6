/*
 * Ties the image-info selection to Apollo's Fragment contract so a response object can become an
 * immutable Data tree. adapter() routes parsing through the response adapter wrapped in obj(), and
 * rootField() describes the selection on ProductImageInfo for the runtime. Data and its nested
 * Image implement the field interfaces, including DisplayImageFields, so the same values serve
 * every interface that declares them.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.ProductImageInfoFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductImageInfo

class ProductImageInfoFieldsImpl : Fragment<ProductImageInfoFieldsImpl.Data> {
  /**
   * No variables exist, so any two instances are interchangeable and equality rests on the class
   * alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = ProductImageInfoFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ProductImageInfo.type
  )
  .selections(selections = ProductImageInfoFieldsSelections.__root)
  .build()

  data class Data(
    override val cdnKey: String,
    override val images: List<Image>,
    override val isDefault: Boolean
  ) : ProductImageInfoFields, Fragment.Data {
    // Each Image is a plain key/value pair of required strings.
    data class Image(
      override val key: String,
      override val value: String
    ) : DisplayImageFields, ProductImageInfoFields.Image
  }
}
