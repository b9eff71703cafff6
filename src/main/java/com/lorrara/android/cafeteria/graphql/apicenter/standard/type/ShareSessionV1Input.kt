package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

/**
 * 将当前会话分享给另一个应用
 */
data class ShareSessionV1Input(
  val appCode: String,
)
