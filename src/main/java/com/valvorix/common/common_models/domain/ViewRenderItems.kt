/*
 * Wraps a list of ListItems and handles repeated itemIds once, at construction, using the chosen
 * strategy. Equality and hashing depend only on the resulting items.
 */
package com.valvorix.common.common_models.domain

class ViewRenderItems(
    list: List<ListItem> = emptyList(),
    duplicatesStrategy: DuplicatesStrategy = DuplicatesStrategy.REPLACE
) {
    enum class DuplicatesStrategy { REPLACE, REMOVE, CRASH, NONE }

    val items: List<ListItem> = when (duplicatesStrategy) {
        // Keeps the first item for each itemId and drops later ones.
        DuplicatesStrategy.REMOVE -> list.distinctBy { it.itemId }
        DuplicatesStrategy.CRASH -> {
            // Fails as soon as any itemId occurs twice.
            if (list.groupBy { it.itemId }.any { it.value.size > 1 }) {
                throw ViewRenderItemsDuplicatesException(list)
            }
            list
        }

        // Renames the items themselves, so the caller's objects get the new itemId.
        DuplicatesStrategy.REPLACE -> {
            val ids = mutableSetOf<String>()
            val duplicates = mutableMapOf<String, Int>()
            // Repeated ids get a running "_<n>" suffix
            list.map { item ->
                if (ids.add(item.itemId).not()) {
                    val baseId = item.itemId
                    // For itemIds a, a_1, a the third item becomes a_2: counter 1 gives a_1, which
                    // is taken, so the loop moves on to 2.
                    do {
                        duplicates[baseId] = duplicates[baseId]?.plus(1) ?: 1
                    } while (ids.add(baseId + "_${duplicates[baseId]}").not())
                    item.itemId = baseId + "_${duplicates[baseId]}"
                }
                item
            }
        }

        // Duplicates pass through unchanged.
        DuplicatesStrategy.NONE -> list
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewRenderItems) return false
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
