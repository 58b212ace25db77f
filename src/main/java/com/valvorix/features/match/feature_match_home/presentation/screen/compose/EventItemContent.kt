/*
 * Adapts a list of match events into an indexed lazy-list item lambda that renders the event at
 * each index with matchEventElement, sharing one click callback.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel

internal class EventItemContent(
    private val events: List<MatchEventUIModel>,
    private val onClick: (MatchEventUIModel) -> Unit
) : (@Composable LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside the bounds of events throws.
        with(itemScope) { matchEventElement(data = events[index], onClick = onClick) }
    }
}
