package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import kotlinx.coroutines.CoroutineScope

// Runs the view model's own loader in the given scope and hands back whatever it returns.
internal suspend fun ClubMatchesViewModel.startFiltersEntryLoading(scope: CoroutineScope) =
    loadFiltersEntry(scope)
