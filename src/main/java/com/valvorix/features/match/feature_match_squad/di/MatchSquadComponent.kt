package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment

/** The squad tab's component: DaggerMatchSquadComponent builds it from the host's MatchSquadDependencies. */
abstract class MatchSquadComponent {
    abstract fun inject(fragment: MatchSquadFragment)
}
