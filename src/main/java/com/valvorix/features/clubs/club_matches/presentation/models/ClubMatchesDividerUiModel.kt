/*
 * A list item placed between the filters and the mode switcher. Equality and hash code use only
 * the id, so two dividers with the same id are treated as equal.
 */
package com.valvorix.features.clubs.club_matches.presentation.models

import com.valvorix.common.common_models.domain.ListItem

class ClubMatchesDividerUiModel(
    override val id: String,
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubMatchesDividerUiModel) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ClubMatchesHorizontalDividerUIModel(id=$id)"
    }
}
