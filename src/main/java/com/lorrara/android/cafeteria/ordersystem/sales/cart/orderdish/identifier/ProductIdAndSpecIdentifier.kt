/*
 * An identifier keyed by product ID plus the selected specs, which falls back to the bare product
 * ID when there are no specs.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier

import android.os.Parcel
import android.os.Parcelable

import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

internal object ProductIdAndSpecIdentifier : CartOrderProductIdentifier {

    override fun uid(cartOrderProduct: CartOrderProduct): String {
        val specificOrderProduct = cartOrderProduct.orderProduct as? SpecificOrderProduct

        val selectedSpecs = specificOrderProduct?.selectedSpecs.orEmpty()
        // Each spec becomes group-item-count, and the specs are joined by slashes in list order,
        // so the same specs in another order give another uid. For example, "p1" with g1/i2 count
        // 1 and g3/i4 count 2 gives "p1_g1-i2-1/g3-i4-2".
        val spec = selectedSpecs.joinToString(separator = "/") { specItem ->
            specItem.parentGroup.id + "-" + specItem.item.id + "-" + specItem.count
        }

        return if (spec.isNotEmpty()) {
            cartOrderProduct.orderProduct.productID + "_" + spec
        } else {
            // A line that is not a SpecificOrderProduct, or has an empty spec list, gets the bare
            // product ID and so matches lines that use ProductIdIdentifier.
            ProductIdIdentifier.uid(cartOrderProduct)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductIdAndSpecIdentifier> {
        override fun createFromParcel(parcel: Parcel): ProductIdAndSpecIdentifier =
            ProductIdAndSpecIdentifier.apply { parcel.readInt()}

        override fun newArray(size: Int): Array<ProductIdAndSpecIdentifier?> =
            arrayOfNulls(size)
    }
}
