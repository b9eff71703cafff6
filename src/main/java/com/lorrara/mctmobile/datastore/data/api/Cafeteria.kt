/*
 * A cafeteria record that is kotlinx-serializable and has a hand-written Parcelable: writeToParcel
 * emits id, snowflakeID, name and then the optional settings, and Creator reads them back in that
 * same order.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class Cafeteria(
    val id: Long,
    val snowflakeID: Long,
    val name: String,
    val settings: Settings?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(snowflakeID)
        dest.writeString(name)
        // A 0 or 1 int marks whether settings follow, so the reader knows whether to call the
        // Settings creator.
        if (settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            settings.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Cafeteria> {
        override fun createFromParcel(parcel: Parcel): Cafeteria {
            return Cafeteria(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Settings>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<Cafeteria?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cafeteria> = Creator()
    }
}
