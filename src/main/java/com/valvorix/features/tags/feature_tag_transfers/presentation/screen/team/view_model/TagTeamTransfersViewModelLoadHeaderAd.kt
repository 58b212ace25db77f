package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

// The loaded list itself is not needed here; it only triggers the next step
internal suspend fun TagTeamTransfersViewModel.loadHeaderAdAction(list: List<Any>) =
    loadHeaderBannerAd()
