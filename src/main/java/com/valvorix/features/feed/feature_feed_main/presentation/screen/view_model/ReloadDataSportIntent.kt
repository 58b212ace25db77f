package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataSportIntent(
    private val viewModel: MainFeedSportsViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    private val sportModel: Category
) {

    suspend operator fun invoke(
        collector: FlowCollector<MainFeedScreenState>
    ) {
        // Widgets are rebuilt from the current state first and selectedSport is set afterwards, so
        // the sport passed in always overrides whatever updateWidgets returned for it.
        collector.emit(
            viewModel.reducer.updateWidgets(
                intent.state
            ).copy(
                selectedSport = sportModel
            )
        )
    }
}
