/*
 * Models an order's type as an enum whose entries each carry an integer serial number, with
 * Unknown holding -1. Kotlin serialization goes through OrderTypeHistorySerializer because of the
 * annotation. Parcelling writes only the entry's name and rebuilds the entry from that name.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.SerialIntEnum
import kotlinx.serialization.Serializable

@Serializable(OrderTypeHistorySerializer::class)
enum class OrderTypeHistory(override val serialNumber: Int) : Parcelable, SerialIntEnum {
    Dish(0),
    DynamicPrice(1),
    FixedPrice(2),
    Unknown(-1);

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTypeHistory> = object : Parcelable.Creator<OrderTypeHistory> {

            override fun createFromParcel(parcel: Parcel): OrderTypeHistory {

                // This depends on writeToParcel having written the name. valueOf throws for a
                // string that names no entry, and the !! throws if the parcel yields null.
                return OrderTypeHistory.valueOf(parcel.readString()!!)

            }

            override fun newArray(size: Int): Array<OrderTypeHistory?> {

                return arrayOfNulls(size)

            }

        }


        fun fromInt(value: Int): OrderTypeHistory {
            // A number that matches no entry falls back to Dish rather than Unknown. For example,
            // fromInt(5) returns Dish, while fromInt(-1) returns Unknown.
            return entries.firstOrNull { it.serialNumber == value } ?: Dish
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(name)

    }

}
