/*
 * A mutable, serializable discount choice whose hand-written Parcelable writes index, discount and
 * isSelect as three ints, which Creator reads back in the same order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CustomDiscount(
    var index: Int = 0,
    var discount: Int = 0,
    var isSelect: Boolean = false
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(discount)
        // isSelect is stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        dest.writeInt((if (isSelect) 1 else 0))
    }

    class Creator : Parcelable.Creator<CustomDiscount> {
        override fun createFromParcel(parcel: Parcel): CustomDiscount {
            return CustomDiscount(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomDiscount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDiscount> = Creator()
    }
}
