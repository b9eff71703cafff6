/*
 * Describes the selection for the cafeteriaCreateMerchantOrderV1 mutation: one required root field
 * that takes an input argument and returns a CafeteriaCreateMerchantOrderV1Response, whose
 * children come from CafeteriaCreateMerchantOrderV1ResponseFieldsSelections.__root through a
 * fragment.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.CafeteriaCreateMerchantOrderV1ResponseFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Response

internal object CafeteriaCreateMerchantOrderV1MutationSelections {
  private val __cafeteriaCreateMerchantOrderV1: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "CafeteriaCreateMerchantOrderV1Response",
      possibleTypes = listOf("CafeteriaCreateMerchantOrderV1Response")
    ).selections(CafeteriaCreateMerchantOrderV1ResponseFieldsSelections.__root).build()
  )

  /**
   * The input argument is bound to the operation variable named input rather than to a literal, so
   * its value comes at execution time from the variables sent with the mutation.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cafeteriaCreateMerchantOrderV1",
      type = CafeteriaCreateMerchantOrderV1Response.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
      name = "input", value = CompiledVariable("input")
    ).build())).selections(__cafeteriaCreateMerchantOrderV1).build()
  )
}
