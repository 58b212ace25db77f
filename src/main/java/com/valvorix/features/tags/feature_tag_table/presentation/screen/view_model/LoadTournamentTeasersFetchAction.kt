package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match.TeaserMatchModel

// The teasers are ignored; the result of the favorite matches info request is returned.
@Suppress("UNUSED_PARAMETER")
internal suspend fun TableViewModel.fetchFavoriteMatchesInfo(teasers: List<TeaserMatchModel>) =
    favoriteMatchesInfoInteractor.execute()
