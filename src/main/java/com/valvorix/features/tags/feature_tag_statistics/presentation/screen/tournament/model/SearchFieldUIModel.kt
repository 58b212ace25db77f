/*
 * Represents the search field as a list item that carries its current text and background style,
 * always under the same fixed id. equals and hashCode use only title and backgroundMainType, so
 * two instances with the same text and style compare equal.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class SearchFieldUIModel(
    val title: String,
    val backgroundMainType: BackgroundMainType
) : ListItem(id = "tournament_stats_search_field_item_id") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFieldUIModel) return false

        if (title != other.title) return false
        if (backgroundMainType != other.backgroundMainType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFieldUIModel(title=$title, backgroundMainType=$backgroundMainType)"
    }
}
