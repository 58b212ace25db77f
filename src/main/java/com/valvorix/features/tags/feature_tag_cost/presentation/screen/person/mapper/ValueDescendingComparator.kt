/*
 * Sorts CostPlayerModel entries by annualGrossEUR, highest first, by passing o2 before o1 to
 * compareValues; indexOfCurrentPlayer ranks with it.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.cost.CostPlayerModel

internal class ValueDescendingComparator : Comparator<CostPlayerModel> {
    override fun compare(
        o1: CostPlayerModel,
        o2: CostPlayerModel,
    ): Int = compareValues(o2.annualGrossEUR, o1.annualGrossEUR)
}
