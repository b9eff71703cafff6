/*
 * Pins down the menu rules the sales code builds on by calling the extension functions directly on
 * hand-built menu data, under Robolectric so that the limit texts can be read from resources. The
 * item and product helpers give one cross-group combination over the single group "g", with one
 * join item per item, so each argument changes one rule at a time. Limit texts are compared with
 * the same resources formatted with the expected numbers, which checks the choice of resource and
 * its arguments rather than the wording.
 */
package com.lorrara.android.cafeteria.menu.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.constraint.getLimitRange
import com.lorrara.android.cafeteria.menu.data.constraint.toLimitText
import com.lorrara.android.cafeteria.menu.data.extension.product.hasSpecs
import com.lorrara.android.cafeteria.menu.data.extension.product.isNormal
import com.lorrara.android.cafeteria.menu.data.extension.product.isSoldOut
import com.lorrara.android.cafeteria.menu.data.extension.product.isUnknown
import com.lorrara.android.cafeteria.menu.data.extension.product.isWeighted
import com.lorrara.android.cafeteria.menu.data.extension.toGroupItemIdentifierMap
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.group.GroupConstraintInfo
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.inventory.availableRemainingStock
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo
import com.lorrara.android.cafeteria.menu.data.price.getMultiplier
import com.lorrara.android.cafeteria.menu.data.product.AvailableItemInfo
import com.lorrara.android.cafeteria.menu.data.product.CrossGroupCombination
import com.lorrara.android.cafeteria.menu.data.product.GroupInfo
import com.lorrara.android.cafeteria.menu.data.product.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu rules the cart rests on: limits and their texts, stock, measures, product predicates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuRulesTest {

    /**
     * A null stock leaves the item without any InventoryInfo, which is a different input from an
     * InventoryInfo that has no stock figure.
     */
    private fun item(id: String, stock: Int?) =
        Item(id, id, defaultCount = 0, isDefault = false, inventoryInfo = stock?.let { InventoryInfo(remainingStock = it) })

    private fun product(
        items: List<Item>, joinStock: Int = -1, groupMin: Int = -1, autoGenerate: Boolean = false,
        kind: MeasureType = MeasureType.Quantity,
    ) = Product(
        "p", "p",
        groupInfo = GroupInfo(
            listOf(CrossGroupCombination(listOf("g"), AvailableItemInfo(items.map {
                // Every join item is "j" plus its item id, refers to that item alone and shares
                // the same joinStock, so joinStock 0 empties all combinations at once.
                JoinItem("j" + it.id, listOf(it.id), inventoryInfo = InventoryInfo(joinStock), priceInfo = PriceInfo())
            }))),
            listOf(Group("g", autoGenerate, "g", GroupType.SKU, items, GroupConstraintInfo(MinMaxConstraint(min = groupMin))))
        ),
        measureInfo = MeasureInfo(kind, 500)
    )

    @Test
    fun limitRangesAndTexts() {
        // Arguments are positional as (max, min): MinMaxConstraint(3, 1) gives 1..3. No constraint
        // spans the whole Int range, an unset min starts at 0 and an unset max runs to
        // Int.MAX_VALUE.
        assertEquals(Int.MIN_VALUE..Int.MAX_VALUE, (null as MinMaxConstraint?).getLimitRange())
        assertEquals(0..3, MinMaxConstraint(max = 3).getLimitRange())
        assertEquals(2..Int.MAX_VALUE, MinMaxConstraint(min = 2).getLimitRange())
        assertEquals(1..3, MinMaxConstraint(3, 1).getLimitRange())

        val context = ApplicationProvider.getApplicationContext<Context>()
        // No bounds give an empty text; min or max alone picks its own resource, equal bounds pick
        // the single one, and two different bounds pick the both one with min formatted first (1,
        // then 3).
        assertEquals("", MinMaxConstraint().toLimitText(context))
        assertEquals(context.getString(R.string.min_max_constraint_limit_text_min, 2), MinMaxConstraint(min = 2).toLimitText(context))
        assertEquals(context.getString(R.string.min_max_constraint_limit_text_max, 3), MinMaxConstraint(max = 3).toLimitText(context))
        assertEquals(context.getString(R.string.min_max_constraint_limit_text_single, 2), MinMaxConstraint(2, 2).toLimitText(context))
        assertEquals(context.getString(R.string.min_max_constraint_limit_text_both, 1, 3), MinMaxConstraint(3, 1).toLimitText(context))
    }

    @Test
    fun stockAndMeasures() {
        // Missing inventory or a missing stock figure counts as unlimited, Int.MAX_VALUE, and a
        // negative stock is clamped to 0. Kilograms convert at 1000 and grams at 1.
        assertEquals(Int.MAX_VALUE, (null as InventoryInfo?).availableRemainingStock)
        assertEquals(Int.MAX_VALUE, InventoryInfo().availableRemainingStock)
        assertEquals(4, InventoryInfo(remainingStock = 4).availableRemainingStock)
        assertEquals(0, InventoryInfo(remainingStock = -3).availableRemainingStock)
        assertEquals(1000, MeasureType.Kilogram.getMultiplier())
        assertEquals(1, MeasureType.Gram.getMultiplier())
    }

    @Test
    fun productPredicates() {
        val items = listOf(item("a", 2), item("b", null))
        assertTrue(product(items).hasSpecs())
        assertFalse(product(items, autoGenerate = true).hasSpecs())
        assertTrue(product(items, autoGenerate = true).isNormal())
        assertTrue(product(items, kind = MeasureType.Gram).isWeighted())
        assertFalse(product(items, autoGenerate = true, kind = MeasureType.Kilogram).isNormal())
        assertFalse(product(items).isUnknown)
        // Only the id changes, so an id of "0" alone is what makes the product unknown.
        assertTrue(product(items).copy(id = "0").isUnknown)
        assertEquals(items[1], listOf(product(items).groupInfo.groups.single()).toGroupItemIdentifierMap()[GroupItemIdentifier("g", "b")])

        // Sold out: every join item out of stock, or its items out of stock, or a group minimum the stock can't meet.
        assertFalse(product(items).isSoldOut())
        assertTrue(product(items, joinStock = 0).isSoldOut())
        assertTrue(product(listOf(item("a", 0))).isSoldOut())
        // The group needs 2 picks, but a has 1 in stock and c has 0, so at most 1 unit fits and
        // the product is sold out; with 1 of each, two picks reach the minimum and it stays
        // available.
        assertTrue(product(listOf(item("a", 1), item("c", 0)), groupMin = 2).isSoldOut())
        assertFalse(product(listOf(item("a", 1), item("c", 1)), groupMin = 2).isSoldOut())
    }
}
