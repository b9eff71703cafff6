/*
 * Provides the serializer that OrderTypeHistory's annotation names, built from the serial name
 * "OrderTypeHistory" and every entry in declaration order.
 */
package com.lorrara.mctmobile.datastore.data.api

import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.CommonEnumIntSerializer

object OrderTypeHistorySerializer : CommonEnumIntSerializer<OrderTypeHistory>("OrderTypeHistory", OrderTypeHistory.entries.toTypedArray())
