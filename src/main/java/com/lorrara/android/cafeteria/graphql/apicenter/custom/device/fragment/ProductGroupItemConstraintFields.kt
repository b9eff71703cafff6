/*
 * Declares a read-only count constraint holding integer max and min limits.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface ProductGroupItemConstraintFields {
  val countConstraint: CountConstraint

  interface CountConstraint {
    val max: Int
    val min: Int
  }
}
