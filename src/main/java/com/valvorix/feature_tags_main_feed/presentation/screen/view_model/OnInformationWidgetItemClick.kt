package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.onInformationWidgetItemClick(
    payload: Any,
    viewModel: MainFeedViewModel,
) {
    // A payload of another type casts to null and falls to else, like any other item type, so
    // nothing is published.
    when (payload as? TagInformationItemType) {
        // Each of the three item types publishes its own fixed event name.
        TagInformationItemType.SQUAD -> viewModel.eventMediator.publish(AppEvent("open_squad"))
        TagInformationItemType.CALENDAR -> viewModel.eventMediator.publish(AppEvent("open_calendar"))
        TagInformationItemType.CAREER -> viewModel.eventMediator.publish(AppEvent("open_career"))
        else -> Unit
    }
}
