/*
 * A ListItem that holds only an id. Equality, the hash and the string form all depend on that id
 * alone.
 */
package com.valvorix.common.common_ui.presentation.ui_model.content

import com.valvorix.common.common_models.domain.ListItem

class ContentUnavailableUIModel(
    override val id: String,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentUnavailableUIModel) return false
        return when {
            this.id != other.id -> false
            else -> true
        }
    }

    /**
     * Since id is the only field, the hash is just the hash of id, which matches equals comparing
     * only id.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    override fun toString(): String = "ContentUnavailableUIModel(id=$id)"
}
