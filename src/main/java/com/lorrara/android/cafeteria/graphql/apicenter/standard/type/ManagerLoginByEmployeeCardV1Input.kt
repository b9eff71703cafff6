package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

/**
 * 管理员工卡登录
 * @param uid 卡号
 * @param type 读卡器类型
 */
data class ManagerLoginByEmployeeCardV1Input(
  val uid: String,
  val type: String,
)
