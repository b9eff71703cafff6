/*
 * Holds a list of cover strings that can be serialized with kotlinx.serialization and passed
 * through an Android Parcel. The nested Creator reads the list back in the same layout that
 * writeToParcel writes it.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShopImage(
    val cover: List<String>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShopImage> {
        override fun createFromParcel(parcel: Parcel): ShopImage {
            // The !! throws if the parcel holds a null list at this position.
            return ShopImage(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ShopImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopImage> = Creator()
    }
}
