/*
 * Declares the key and value strings that a display-image fragment exposes.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface DisplayImageFields {
  val key: String
  val value: String
}
