/*
 * An identifier keyed by product ID plus weight, so the same product at different weights forms
 * separate cart lines.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier

import android.os.Parcel
import android.os.Parcelable

import com.lorrara.android.cafeteria.ordersystem.orderdish.WeightOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

internal object ProductAndWeightIdentifier : CartOrderProductIdentifier {

    override fun uid(cartOrderProduct: CartOrderProduct): String {
        // This is a hard cast, so a line that does not wrap a WeightOrderProduct throws
        // ClassCastException. For example, productID "p1" with weight w gives "p1_" followed by
        // w's string form.
        val weightOrderProduct = cartOrderProduct.orderProduct as WeightOrderProduct
        return weightOrderProduct.productID + "_" + weightOrderProduct.weight
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductAndWeightIdentifier> {
        // Reads back the marker int to keep the parcel position aligned, then returns the
        // singleton, so identity survives parceling.
        override fun createFromParcel(parcel: Parcel): ProductAndWeightIdentifier =
            ProductAndWeightIdentifier.apply { parcel.readInt()}

        override fun newArray(size: Int): Array<ProductAndWeightIdentifier?> =
            arrayOfNulls(size)
    }
}
