/*
 * Represents one order line item, with prices and amounts held as Long values and the category
 * handled by a custom kotlinx serializer. It also implements Android Parcelable by hand.
 * writeToParcel writes the fields in constructor order, and Creator reads them back positionally
 * in that same order, so any field change must update both together.
 */
package com.lorrara.mctmobile.datastore.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val identifier: String ="",
    val unitPrice: Long=0L,
    val totalAmount: Long= 0L,
    @Serializable(with = DishCategorySerializer::class)
    val category: Category= Category.NORMAL,
    val count: Int=0,
    val measure: Int=0,
    val name: String="",
    val refundCount: Int=0,
    val unit: Int=0
):Parcelable {

    /**
     * True only for the WEIGHTED category.
     */
    fun isWeightedDish() = category == Category.WEIGHTED

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(identifier)
            writeLong(unitPrice)
            writeLong(totalAmount)
            // Written as the enum constant name and restored with Category.valueOf, which throws
            // if the name is unknown.
            writeString(category.name)
            writeInt(count)
            writeInt(measure)
            writeString(name)
            writeInt(refundCount)
            writeInt(unit)
        }
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                Category.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
