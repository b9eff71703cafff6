/*
 * Read-only shape of a product's properties: nine required strings, such as bar code, kitchen and
 * taste, and three required flags.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment


interface ProductPropertiesFields {
  val barCode: String
  val classification: String
  val cookingMethod: String
  val cuisineType: String
  val ingredients: String
  val isColdDish: Boolean
  val isHal: Boolean
  val isVegetarian: Boolean
  val kitchen: String
  val kitchenId: String
  val quantityDesc: String
  val taste: String
}
