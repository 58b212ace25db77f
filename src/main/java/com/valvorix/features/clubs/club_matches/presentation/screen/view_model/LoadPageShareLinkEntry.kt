package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

// Runs the view model's own loader and hands back whatever it returns.
internal suspend fun ClubMatchesViewModel.startPageShareLinkEntryLoading() =
    loadPageShareLinkEntry()
