package com.valvorix.feature.feature_profile.presentation.screen.rules

/** One-off events of the rules screen: the address of the rules page to open. */
sealed interface RulesSideEffect {
    data class OpenUrl(val url: String) : RulesSideEffect
}
