/*
 * Wraps the season drop-down's SelectorUIModel and its background style as one list item under a
 * fixed id. equals and hashCode cover only selector and backgroundMainType. Whether a changed
 * title or changed entries make two instances differ therefore rests on SelectorUIModel's own
 * equality.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

class SeasonDropDownSelectorUIModel(
    val selector: SelectorUIModel,
    val backgroundMainType: BackgroundMainType
) : ListItem(id = "tournament_stats_seasons_drop_down_selector") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonDropDownSelectorUIModel) return false

        if (selector != other.selector) return false
        if (backgroundMainType != other.backgroundMainType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selector.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeasonDropDownSelectorUIModel(selector=$selector, backgroundMainType=$backgroundMainType)"
    }
}
