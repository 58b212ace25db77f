/*
 * A list item for a search field with a title and a background style, defaulting to a flat
 * background. Every instance gets the same fixed id, so items of this type differ only in their
 * fields.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class SearchFieldUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
    val title: String,
) : ListItem(id = "stats_search_field_item_id") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFieldUIModel) return false

        if (backgroundMainType != other.backgroundMainType) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal items always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = backgroundMainType.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFieldUIModel(backgroundMainType=$backgroundMainType, title=$title)"
    }
}
