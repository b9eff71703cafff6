/*
 * Read-only view of a shared session: its string id and floating-point expireAt.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment


interface ShareSessionV1Fields {
  val sessionId: String
  val expireAt: Double
}
