/*
 * Wraps an optional ShopImage and a status string so they can be serialized or passed through an
 * Android Parcel. writeToParcel puts a presence flag before the image fields and then the status,
 * and the Creator must read them in that same order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShopSettings(
    val images: ShopImage? = null,
    var status: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 int flag records whether image fields follow, because ShopImage writes its list
        // with no null marker of its own.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShopSettings> {
        override fun createFromParcel(parcel: Parcel): ShopSettings {
            // The flag is read first, and a 0 skips the image so that the next value read is the
            // status.
            return ShopSettings(
                if (parcel.readInt() == 0) null else ShopImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ShopSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopSettings> = Creator()
    }
}
