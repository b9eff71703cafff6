package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

/**
 * 管理员账号密码登录
 */
data class ManagerLoginByNamePwdV1Input(
  val managerName: String,
  val managerPassword: String,
)
