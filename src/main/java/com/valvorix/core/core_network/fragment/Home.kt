/*
 * Wraps the home side's team, which may be absent.
 */
package com.valvorix.core.core_network.fragment

data class Home(
    val team: MatchTeamsNextMatchFragment.HomeTeam?,
)
