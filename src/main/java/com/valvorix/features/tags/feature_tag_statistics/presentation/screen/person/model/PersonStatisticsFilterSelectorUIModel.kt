/*
 * Groups a titled set of filter entries, and compares and hashes them as values. The list may
 * contain null entries.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.NonSelectableItem

public class PersonStatisticsFilterSelectorUIModel(public val title: String,
                                                   public val availableFilters: List<PersonStatisticsFilterItem?>) :
        NonSelectableItem() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonStatisticsFilterSelectorUIModel) return false
        if (title != other.title) return false
        // List equality checks elements pairwise and in order, so the same filters in a different
        // order make the models unequal, and a null entry only matches a null entry.
        if (availableFilters != other.availableFilters) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + availableFilters.hashCode()
        return result
    }

    public override fun toString(): String =
            "PersonStatisticsFilterSelectorUIModel(title=$title, availableFilters=$availableFilters)"
}
