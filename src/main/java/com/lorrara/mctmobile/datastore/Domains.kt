/*
 * Host names of the backend services, shared as constants within the datastore package.
 */
package com.lorrara.mctmobile.datastore

const val BASEINFO_DOMAIN = "baseinfo.service.example"

const val USER_SERVICE_DOMAIN = "cafeteria.service.example"

const val ORDER_DOMAIN = "order.service.example"

const val DEVICE_DOMAIN = "devices-bff.service.example"

private const val BASEINFO_DEV_DOMAIN = "baseinfo.sandbox.service.example"
