/*
 * Holds a discount on/off flag and a mutable discount list, and derives an editing list and a
 * display list from them. The display list is empty while the flag is off. Otherwise it keeps only
 * entries with a positive discount and, if any remain, puts a shared no-discount entry first. Both
 * selection getters search that display list.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcel
import android.os.Parcelable
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
data class CustomDiscountSettings(
    var isOn: Boolean = false,
    var discountList: MutableList<CustomDiscount> = mutableListOf()
) : Parcelable {

    /**
     * Reading this mutates discountList. Since 0.coerceAtMost(size) is always 0, the three entries
     * built from 0, 1 and 2 are each inserted at the front and end up in the order 2, 1, 0. Every
     * entry's index is then reset to its position, so it becomes 0, 1, 2.
     */
    val settingsDiscountList: List<CustomDiscount> get() {
        if (discountList.isEmpty()) {
            repeat(3) { index ->
                val position = 0.coerceAtMost(discountList.size)
                discountList.add(position, CustomDiscount(index))
            }
        }

        discountList.forEachIndexed { index, customDiscount -> customDiscount.index= index }
        return discountList
    }

    val showDiscountList: List<CustomDiscount> get() {
        if (!isOn) {
            return mutableListOf()
        }

        val list = discountList.filter { it.discount > 0 }.toMutableList()
        val hasCustomDiscountSelected = list.any { it.isSelect }
        if (list.isNotEmpty()) {
            // noDiscount is a single companion instance, so every settings object shares it and
            // this line rewrites its isSelect on each read; it is selected only when no listed
            // entry is.
            noDiscount.isSelect = !hasCustomDiscountSelected
            list.add(0, noDiscount)
        }

        return list
    }

    /**
     * 当前选中的优惠策略
     *
     * 优惠开关为打开状态才返回选中的优惠策略
     */
    val currentSelectDiscount: CustomDiscount? get() {
        val result = showDiscountList.firstOrNull { it.isSelect }
        return if (isOn) result else null
    }

    /**
     * 当前选中的有效优惠策略
     *
     * 不包含不使用优惠【discount=0】时的选项，当选中的为不使用优惠时，返回null
     * 优惠开关为打开状态才返回选中的优惠策略
     */
    val currentValidSelectDiscount: CustomDiscount? get() {
        val result = showDiscountList.firstOrNull { it.isSelect && it.discount > 0}
        return if (isOn) result else null
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: the flag as an int, then the list size, then
     * each entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOn) 1 else 0)
        dest.writeInt(discountList.size)
        discountList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CustomDiscountSettings> {
        override fun createFromParcel(source: Parcel): CustomDiscountSettings {
            val isOn = source.readInt() != 0
            val discountListSize = source.readInt()
            val discountList = mutableListOf<CustomDiscount>()
            repeat(discountListSize) {
                discountList += CustomDiscount.CREATOR.createFromParcel(source)
            }
            return CustomDiscountSettings(isOn, discountList)
        }

        override fun newArray(size: Int): Array<CustomDiscountSettings?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDiscountSettings> = Creator()

        //与整单优惠互斥的无优惠选项
        private val noDiscount = CustomDiscount()
    }
}
