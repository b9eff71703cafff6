/*
 * Two order modes that are parcelled by constant name. Creator turns the name back into a constant
 * with valueOf, so reading works only if the written name matches a current constant.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
enum class OrderMode : Parcelable {
    DynamicAmount, // 动态金额
    FixedAmount,   // 固定金额

    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<OrderMode> {
        override fun createFromParcel(parcel: Parcel): OrderMode {
            // This throws if the string is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out OrderMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderMode> = Creator()
    }
}
