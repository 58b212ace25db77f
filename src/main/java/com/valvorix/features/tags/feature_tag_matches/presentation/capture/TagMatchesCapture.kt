/*
 * Keeps only match headers and match teasers from a list, then takes a prefix of them whose length
 * comes from where a header is found, capped at five items.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.capture

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.extension.indexOfFirstMatch

fun capture(displayableItems: List<ListItem>): List<ListItem> {
    // Оставляем только заголовки и тизеры матчей
    val relevant = displayableItems.filter { it is MatchesHeaderUIModel || it is MatchTeaserUIModel }
    // The lookup runs with argument 2, then with 1, and uses 5 only when both return -1; a header
    // at index 3 keeps three items, at index 7 keeps five, and at index 0 keeps none.
    val headersPos = relevant.indexOfFirstMatch(2) { it is MatchesHeaderUIModel }
        // если не нашли, пробуем с аргументом 1
        .takeIf { it != -1 }
        ?: relevant.indexOfFirstMatch(1) { it is MatchesHeaderUIModel }
            // иначе берём 5 элементов
            .takeIf { it != -1 }
        ?: 5
    // больше 5 не берем
    val count = minOf(headersPos, 5)
    return relevant.take(count)
}
