package com.lorrara.mctmobile.common

// BFF 接口域名
const val BffDomain = "fusion-merchant.company.example"
