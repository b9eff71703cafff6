/*
 * Holds order metadata that kotlinx.serialization can encode, with collection mode handled by a
 * custom serializer, and that Android can pass between components as a Parcelable. The fields
 * written by writeToParcel must be read back by Creator in exactly the same order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import com.lorrara.android.cafeteria.utils.OrderMethod
import com.lorrara.android.cafeteria.utils.OrderMethodWebEmbedding
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val identifier: String = "",
    val orderNo: String = "0",
    val createTime: Long,
    val paymentTime: Long,
    @Serializable(with = OrderTypeHistorySerializer::class)
    val collectionMode: OrderTypeHistory = OrderTypeHistory.Dish,
    val orderMethod: Int = OrderMethod.MCT_MOBILE.getValue(),
    val embedding: Int = OrderMethodWebEmbedding.UNKNOWN.getValue(),
    val maskedName: String = ""
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(orderNo)
        dest.writeLong(createTime)
        dest.writeLong(paymentTime)
        // The collection mode writes its own fields inline, so OrderTypeHistory.CREATOR must read
        // exactly the same bytes on the way back, or every later field is read out of place.
        collectionMode.writeToParcel(dest, flags)
        dest.writeInt(orderMethod)
        dest.writeInt(embedding)
        dest.writeString(maskedName)
    }

    class Creator : Parcelable.Creator<OrderInfo> {
        /**
         * Constructor arguments follow the write order one for one; readString()!! throws if a
         * null string is read.
         */
        override fun createFromParcel(parcel: Parcel) = OrderInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            OrderTypeHistory.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OrderInfo> = Creator()
    }
}
