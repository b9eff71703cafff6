/*
 * An identifier whose uid comes from a function the caller supplies, by default the string form of
 * the wrapped product's address(). The function itself is what gets written to the parcel.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier

import android.os.Parcel
import android.os.Parcelable

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

import java.io.Serializable

/**
 * Not a data class, so two instances are equal only by reference, and that feeds into
 * CartOrderProduct equality.
 */
class CustomUidIdentifier @JvmOverloads constructor(
    private val obtainMemoryAddress: (CartOrderProduct) -> String = { it.orderProduct.address().toString() }
) : CartOrderProductIdentifier {

    override fun uid(cartOrderProduct: CartOrderProduct): String =
        obtainMemoryAddress.invoke(cartOrderProduct)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The cast needs the function object to implement Serializable, otherwise it throws
        // ClassCastException.
        dest.writeSerializable(obtainMemoryAddress as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<CustomUidIdentifier> {
        override fun createFromParcel(parcel: Parcel): CustomUidIdentifier =
            @Suppress("UNCHECKED_CAST")
            CustomUidIdentifier(parcel.readSerializable() as (CartOrderProduct) -> String)

        override fun newArray(size: Int): Array<CustomUidIdentifier?> =
            arrayOfNulls(size)
    }
}
