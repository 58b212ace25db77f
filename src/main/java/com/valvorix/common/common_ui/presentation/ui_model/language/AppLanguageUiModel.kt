/*
 * Describes one row of a language list: the LanguageValue it stands for, whether it is selected,
 * and whether dividers are drawn above and below it.
 */
package com.valvorix.common.common_ui.presentation.ui_model.language

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.settings.LanguageValue

/**
 * The id is built from the value's codes. A languageCode of en with a countryCode of GB yields
 * language_en_GB_item_id, so two rows for the same pair share one id.
 */
class AppLanguageUiModel(
    val value: LanguageValue,
    val selected: Boolean,
    val hasTopDivider: Boolean,
    val hasBottomDivider: Boolean,
) : ListItem("language_${value.languageCode}_${value.countryCode}_item_id") {
    /**
     * Compares the value and the three flags but not the id string, so toggling selected makes an
     * otherwise identical row unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLanguageUiModel) return false
        if (this.value != other.value) return false
        if (this.selected != other.selected) return false
        if (this.hasTopDivider != other.hasTopDivider) return false
        if (this.hasBottomDivider != other.hasBottomDivider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + hasTopDivider.hashCode()
        result = 31 * result + hasBottomDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppLanguageUIModel(value=$value, selected=$selected, hasTopDivider=$hasTopDivider, hasBottomDivider=$hasBottomDivider)"
    }
}
