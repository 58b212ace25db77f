package com.valvorix.feature.feature_profile.presentation.screen.profile.main.state

/** The profile main screen keeps no state of its own: its tabs and header load themselves. */
internal class ProfileMainState

internal sealed class ProfileMainSideEffect {
    /** The view drops the tab at [position] (the comments tab when the user has none). */
    data class RemoveTab(val position: Int) : ProfileMainSideEffect()
}
