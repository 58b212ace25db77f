package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

/** The tournament matches tab's one side effect: the share dialog for the tab's link. */
sealed interface TagTournamentMatchesSideEffect {
    class OpenShareDialog(val link: String) : TagTournamentMatchesSideEffect
}
