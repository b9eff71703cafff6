/*
 * Declares a group count constraint as a required pair of integer bounds.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface GroupConstraintFields {
  val countConstraint: CountConstraint

  interface CountConstraint {
    val max: Int
    val min: Int
  }
}
