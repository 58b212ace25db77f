/*
 * Holds a player's details as an Apollo fragment result, covering birth place, trophies, career
 * clubs and aggregate stats, with nested classes for the parts of that shape.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.TransferType

/**
 * totalStat, trophies and careersGroup use classes nested in other fragment types. countryOfBirth
 * is the only field typed with a class declared here, and both that list and its entries may be
 * null.
 */
data class PlayerInformationFragment(
    val id: String,
    val type: String,
    val totalStat: GoalsFragment.TotalStat,
    val placeOfBirth: String,
    val countryOfBirth: List<PlayerInformationFragment.CountryOfBirth?>?,
    val trophies: List<TagFragment.Trophy>,
    val careersGroup: DdbTagItemFragment.CareersGroup?,
) : com.apollographql.apollo.api.Fragment.Data {

    data class CareersGroup(
        val club: List<Club>?,
    )

    data class TotalStat(
        val goalsScored: Int,
        val matchesPlayed: Int,
    )

    data class Trophy(
        val tournament: Tournament?,
    )

    /**
     * Tag and Tag1 share a shape but stay distinct types: Tournament uses Tag, Team uses Tag1.
     */
    data class Tag(
        val id: String,
    )

    data class Tag1(
        val id: String,
    )

    data class Tournament(
        val url: String?,
        val name: String,
        val tag: Tag?,
    )

    data class CountryOfBirth(
        val name: String,
    )

    data class Team(
        val tag: Tag1?,
        val id: String,
        val name: String,
    )

    data class Club(
        val team: Team?,
        val role: String,
        val startDate: String?,
        val endDate: String?,
        val transferType: TransferType,
        val transferValue: String,
        val transferCurrency: String,
    )
}
