/*
 * An identifier that uses the product ID alone, so every line of the same product shares one uid.
 * It is also the fallback for spec lines that have no specs.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier

import android.os.Parcel
import android.os.Parcelable

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

internal object ProductIdIdentifier : CartOrderProductIdentifier {

    override fun uid(cartOrderProduct: CartOrderProduct): String = cartOrderProduct.orderProduct.productID

    override fun describeContents(): Int = 0

    /**
     * A single marker int is written, and the creator reads it back and returns this singleton
     * rather than a new object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductIdIdentifier> {
        override fun createFromParcel(parcel: Parcel): ProductIdIdentifier =
            ProductIdIdentifier.apply { parcel.readInt()}

        override fun newArray(size: Int): Array<ProductIdIdentifier?> =
            arrayOfNulls(size)
    }
}
