/*
 * Feeds one hand-written menu section through the Apollo-generated adapter of the section fragment
 * and then through toSection. The first test checks the mapped menu model field by field, covering
 * nulls, -1 limits and prices given both as a string and as a float. The second test writes the
 * parsed fragment back to JSON and expects it to read back equal.
 */
package com.lorrara.android.cafeteria.menu.data

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.CalendarMenuSectionV1FieldsImpl
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.extension.product.hasSpecs
import com.lorrara.android.cafeteria.menu.data.extension.product.isSoldOut
import com.lorrara.android.cafeteria.menu.data.image.DisplayImage
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.item.ItemExtraInfo
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItemExtraInfo
import com.lorrara.android.cafeteria.menu.data.mapper.toSection
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A menu section as the server sends it, read by the Apollo adapters and mapped to the menu model. */
class MenuMappingTest {

    /**
     * One product with one SKU group holding one item, and one cross-group combination whose join
     * item covers that item. The group item has a null inventoryInfo and priceInfo, while the join
     * item has both.
     */
    private val json = """{"id":"s1","name":"午餐","products":[{"id":"p1","name":"牛肉面","description":"手工面",
      "groups":{"crossGroupCombinations":[{"affectedGroupList":["g1"],"itemInfo":{"items":[{"id":"j1",
        "affectedItems":["i1"],"extra":{"barCode":"690","quantityDesc":"大碗"},"limitStrategy":{"max":5,"min":-1},
        "inventoryInfo":{"remainingStock":3,"sold":2,"totalStock":5},"priceInfo":{"alternativePrices":[
          {"name":"原价","price":"1800","type":"OriginPrice"},{"name":"会员价","price":1500.0,"type":"LorraraVIPPrice"}]},
        "isDisabled":false}]}}],
      "groups":[{"id":"g1","isAutoGenerate":false,"name":"份量","type":"SKU","items":[{"id":"i1","name":"大碗",
        "constraint":{"countConstraint":{"max":1,"min":1}},"defaultCount":1,"inventoryInfo":null,"isDefault":true,
        "priceInfo":null,"extra":{"barCode":"690","quantityDesc":null}}],"constraint":{"countConstraint":{"max":1,"min":1}}}]},
      "measureInfo":{"kind":"Kilogram","unit":500},
      "images":{"cdnKey":"cdn","images":[{"key":"thumb","value":"a.png"}],"isDefault":false},
      "properties":null,"limitStrategy":{"max":-1,"min":-1}}]}"""

    private val adapter = CalendarMenuSectionV1FieldsImpl().adapter()

    /**
     * Reads UTF-8 text through an Okio buffer with no custom scalar adapters.
     */
    private fun parse(text: String) =
        adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(text)), CustomScalarAdapters.Empty)

    @Test
    fun sectionFragmentMapsToMenuModel() {
        val section = parse(json).toSection()
        assertEquals("午餐", section.name)
        val product = section.products.single()
        assertEquals("手工面", product.description)
        // kind and unit map onto MeasureInfo in that order.
        assertEquals(MeasureInfo(MeasureType.Kilogram, 500), product.measureInfo)
        // The -1 values pass through unchanged.
        assertEquals(MinMaxConstraint(-1, -1), product.limitStrategy)
        assertEquals(listOf(DisplayImage("thumb", "a.png")), product.imagesInfo!!.images)
        assertNull(product.properties)

        val group = product.groupInfo.groups.single()
        assertEquals(GroupType.SKU, group.type)
        assertEquals(MinMaxConstraint(1, 1), group.constraint!!.countConstraint)
        val item = group.items.single()
        // quantityDesc is null in the JSON and stays null.
        assertEquals(ItemExtraInfo("690", null), item.extra)
        assertNull(item.inventoryInfo)

        val combination = product.groupInfo.crossGroupCombinations.single()
        assertEquals(listOf("g1"), combination.affectedGroupList)
        val joinItem = combination.itemInfo.items.single()
        assertEquals(JoinItemExtraInfo("690", "大碗"), joinItem.extra)
        // max 5 and min -1 from the JSON become MinMaxConstraint(5, -1).
        assertEquals(MinMaxConstraint(5, -1), joinItem.limitStrategy)
        // remainingStock 3, sold 2 and totalStock 5, in that order.
        assertEquals(InventoryInfo(3, 2, 5), joinItem.inventoryInfo)
        // Prices arrive as a quoted string and as a float: both read as whole fen.
        assertEquals(
            listOf(AlternativePrice("原价", 1800, PriceType.OriginPrice), AlternativePrice("会员价", 1500, PriceType.LorraraVIPPrice)),
            joinItem.priceInfo.alternativePrices
        )
        // Both product extension checks run on the mapped model.
        assertTrue(product.hasSpecs())
        assertTrue(!product.isSoldOut())
    }

    @Test
    fun writtenFragmentReadsBackEqual() {
        val data = parse(json)
        val buffer = Buffer()
        // use closes the writer, so everything is in the buffer before readUtf8.
        BufferedSinkJsonWriter(buffer).use { adapter.toJson(it, CustomScalarAdapters.Empty, data) }
        // This relies on the parsed fragment types comparing by value.
        assertEquals(data, parse(buffer.readUtf8()))
    }
}
