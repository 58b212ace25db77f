package com.valvorix.common.common_models.domain

/**
 * hasItemId is false for the default empty id; hashCode combines the id with the concrete class.
 */
abstract class ListItem(var itemId: String = "") {
    open val isSelectable get() = true
    fun hasItemId() = itemId.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        return other is ListItem && other.javaClass == javaClass && other.itemId != itemId
    }

    override fun hashCode(): Int {
        return (itemId + javaClass).hashCode()
    }
}
