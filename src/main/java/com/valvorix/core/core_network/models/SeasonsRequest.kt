package com.valvorix.core.core_network.models

/** A team's seasons and which parts of each season's squad data to load. */
data class SeasonsRequest(
    val teamId: String,
    val includeLineup: Boolean,
    val includeSeasonsData: Boolean,
    val includeCoaches: Boolean,
    val includeNationalTeamData: Boolean,
    val includeTeamBirthCountryData: Boolean,
)
