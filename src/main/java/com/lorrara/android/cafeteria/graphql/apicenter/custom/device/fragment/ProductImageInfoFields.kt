/*
 * Read-only shape of image info: a CDN key, a list of key/value images, and a default flag.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface ProductImageInfoFields {
  val cdnKey: String
  val images: List<Image>
  val isDefault: Boolean

  interface Image : DisplayImageFields {
    override val key: String
    override val value: String
  }
}
