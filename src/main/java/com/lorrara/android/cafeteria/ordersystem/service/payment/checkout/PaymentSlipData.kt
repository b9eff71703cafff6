/*
 * Carries a payment slip's fields between Android components through a Parcel, and is also
 * serializable with kotlinx.serialization. writeToParcel writes six strings and then an optional
 * surcharge, and Creator reads them back in exactly that order, so the two must change together.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import android.os.Parcel
import android.os.Parcelable
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.Surcharge
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSlipData(
    val slipID: String = "",
    val mchID: String = "",
    val nonceStr: String = "",
    val timestamp: String = "",
    val signature: String = "",
    val paymentSlipToken: String = "",
    val surcharge: Surcharge? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings are written in declaration order, and each is non-null because its property type
     * is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slipID)
        parcel.writeString(mchID)
        parcel.writeString(nonceStr)
        parcel.writeString(timestamp)
        parcel.writeString(signature)
        parcel.writeString(paymentSlipToken)
        // Presence flag precedes the optional surcharge
        surcharge?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PaymentSlipData> {
        override fun createFromParcel(parcel: Parcel): PaymentSlipData {
            // Any flag other than 0 reads a Surcharge from the following parcel data. A flag of 0
            // yields null.
            return PaymentSlipData(
                slipID = parcel.readString()!!,
                mchID = parcel.readString()!!,
                nonceStr = parcel.readString()!!,
                timestamp = parcel.readString()!!,
                signature = parcel.readString()!!,
                paymentSlipToken = parcel.readString()!!,
                surcharge = if (parcel.readInt() == 0) null else parcelableCreator<Surcharge>().createFromParcel(parcel)
            )
        }

        /**
         * For example, a size of 3 yields an array of three nulls.
         */
        override fun newArray(size: Int): Array<PaymentSlipData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSlipData> = Creator()
    }
}
