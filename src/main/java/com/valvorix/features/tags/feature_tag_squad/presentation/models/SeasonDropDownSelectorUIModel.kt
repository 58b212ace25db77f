/*
 * A list item holding a season drop-down selector, drawn with a top-rounded background unless
 * another is given. Every instance has the same fixed id, and equality compares both the
 * background and the selector.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

class SeasonDropDownSelectorUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED,
    val selector: SelectorUIModel,
) : ListItem(id = "squad_seasons_drop_down_selector") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonDropDownSelectorUIModel) return false

        if (backgroundMainType != other.backgroundMainType) return false
        if (selector != other.selector) return false

        return true
    }

    /**
     * Mixes the background and the selector with the usual multiply-by-31 step, covering exactly
     * what equals compares.
     */
    override fun hashCode(): Int {
        var result = backgroundMainType.hashCode()
        result = 31 * result + selector.hashCode()
        return result
    }


    override fun toString(): String {
        return "SeasonDropDownSelectorUIModel(backgroundMainType=$backgroundMainType, selector=$selector)"
    }
}
