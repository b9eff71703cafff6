/*
 * Holds one payment request (order number, amount in cents, auth code, reader, optional dynamic
 * flag), made Parcelable by hand; writeToParcel and Creator.createFromParcel must read and write
 * the fields in the same order.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.old

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NormalPaymentRequest(
    val orderNo: String = "",
    val cent: Long = 0,
    val authCode: String = "",
    val reader: String = "",
    val dynamic: Boolean? = true
) : Parcelable {

    /**
     * Derived from authCode at construction and never written to the parcel, so it is rebuilt
     * whenever a parcel is read.
     */
    val isMember = authCode.isMemberPaying()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeLong(cent)
        dest.writeString(authCode)
        dest.writeString(reader)
        // The nullable Boolean is written as a presence int, then a value: null gives 0, true
        // gives 1,1, and false gives 1,0.
        dynamic?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NormalPaymentRequest> = Creator()
    }

    class Creator : Parcelable.Creator<NormalPaymentRequest> {

        override fun createFromParcel(parcel: Parcel): NormalPaymentRequest {
            return NormalPaymentRequest(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<NormalPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
