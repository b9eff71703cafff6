/*
 * Declares the read-only restaurant shape that fragment data implements: id, name, RestaurantKind
 * and RestaurantStatus.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantKind
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RestaurantStatus

interface RestaurantV1Fields {
  val id: String
  val name: String
  val kind: RestaurantKind
  val status: RestaurantStatus
}
