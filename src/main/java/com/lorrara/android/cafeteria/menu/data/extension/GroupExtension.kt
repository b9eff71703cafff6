package com.lorrara.android.cafeteria.menu.data.extension

import com.lorrara.android.cafeteria.menu.data.GroupItemIdentifier
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.item.Item

/**
 * 以 (组 id, 选项 id) 为键索引所有规格组中的选项
 */
fun List<Group>.toGroupItemIdentifierMap(): Map<GroupItemIdentifier, Item> =
    flatMap { group -> group.items.map { GroupItemIdentifier(group.id, it.id) to it } }.toMap()
