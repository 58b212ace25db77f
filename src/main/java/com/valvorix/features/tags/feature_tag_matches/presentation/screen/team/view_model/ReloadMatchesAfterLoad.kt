package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ListItem

// The loaded list itself is not used; it only triggers the reload.
internal fun TagTeamMatchesViewModel.reloadMatchesAfterLoad(
    list: List<ListItem>,
) {
    // Reloads for any loaded list, including an empty one.
    reloadMatches()
}
