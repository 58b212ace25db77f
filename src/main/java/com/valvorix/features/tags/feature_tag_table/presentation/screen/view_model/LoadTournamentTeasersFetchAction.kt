package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel

// The teasers are ignored; the result of the favorite matches info request is returned.
@Suppress("UNUSED_PARAMETER")
internal suspend fun TableViewModel.fetchFavoriteMatchesInfo(teasers: List<MatchTeaserUIModel>) =
    favoriteMatchesInfoInteractor.execute()
