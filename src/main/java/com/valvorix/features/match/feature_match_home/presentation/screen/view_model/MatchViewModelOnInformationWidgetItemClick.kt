/*
 * Opens the tag screen for the team selected in the information widget when one of the widget's
 * items is clicked, picking the section from the item type.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun MatchViewModel.onInformationWidgetItemClick(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    payload: Any?,
) = with(intent) {
    // A safe cast turns a null payload or any payload that is not a TagInformationItemType into
    // null, which reaches the no-op else branch.
    when (payload as? TagInformationItemType) {
        TagInformationItemType.SQUAD -> appNavigator.openTagScreen(
            TagIdModel(state.infoWidgetSelectedTeamId, TagIdModel.Type.ID),
            "SQUAD",
        )

        // This branch differs from SQUAD only in the section string.
        TagInformationItemType.CALENDAR -> appNavigator.openTagScreen(
            TagIdModel(state.infoWidgetSelectedTeamId, TagIdModel.Type.ID),
            "CALENDAR",
        )

        else -> Unit
    }
}
