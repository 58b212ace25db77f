package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team

sealed interface TagTeamTransfersSideEffect {
    /** The team tab was reselected in the bottom bar. */
    data object ScrollListToTop : TagTeamTransfersSideEffect
}
