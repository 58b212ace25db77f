/*
 * Wraps an id and an untyped list of filters as a ListItem. Two instances are equal when both the
 * id and the list contents match.
 */
package com.valvorix.common.common_ui.presentation.ui_model.comment

import com.valvorix.common.common_models.domain.ListItem

class CommentTagsFiltersUIModel(
    override val id: String,
    val filters: List<Any>,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentTagsFiltersUIModel) return false
        return when {
            this.id != other.id -> false
            // List equality compares size and then each pair of elements in order, so the same
            // filters in a different order are not equal.
            this.filters != other.filters -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filters.hashCode()
        return result
    }

    override fun toString(): String = "CommentTagsFiltersUIModel(id=$id, filters=$filters)"
}
