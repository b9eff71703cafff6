/*
 * Describes one product line in a refund: an order product ID and a count, both defaulting so
 * kotlinx.serialization can fill missing fields. It is also parcelable, with writeToParcel and
 * Creator kept in the same field order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RefundProduct(
    val orderProductID: String = "",
    val count: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderProductID)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundProduct> = Creator()
    }

    class Creator : Parcelable.Creator<RefundProduct> {
        override fun createFromParcel(source: Parcel): RefundProduct {
            // Reads the String, then the Int, matching writeToParcel; !! throws if the parcel
            // yields a null string.
            return RefundProduct(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<RefundProduct?> {
            return arrayOfNulls(size)
        }
    }
}
