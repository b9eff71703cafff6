/*
 * Holds one refund's amount and time, serializable and parcelable. writeToParcel writes the Int
 * then the Long, and Creator must read them back in that same order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RefundRecord(
    val amount: Int,
    val refundTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeLong(refundTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundRecord> = Creator()
    }

    class Creator : Parcelable.Creator<RefundRecord> {
        override fun createFromParcel(source: Parcel): RefundRecord {
            // Read order must mirror writeToParcel; swapping readInt and readLong would shift the
            // bytes and misread both fields.
            return RefundRecord(
                source.readInt(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<RefundRecord?> {
            return arrayOfNulls(size)
        }
    }
}
