package com.valvorix.features.clubs.club_matches.presentation.screen.container.state

/** The club matches frame: the club's logo on the club tab button and the premium button. */
data class ContainerState(
    val clubLogo: String = "",
    val showPremium: Boolean = false,
)
