/*
 * Holds the result of a GraphQL fragment on a money insight whose concrete kind is named by
 * __typename, with one nullable property per kind: age, club or country. Each kind carries its own
 * fields, such as rank and totalRanks or cost and value. It is plain data with no logic of its
 * own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightAgeType
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightClubType
import com.valvorix.core.core_network.type.StatMoneyType

/**
 * Each on* property is nullable, so a caller must check which one is set before reading the fields
 * of a kind.
 */
data class PlayerFinancialInsightsFragment(
    val __typename: String,
    val onStatMoneyPlayerInsightAge: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge?,
    val onStatMoneyPlayerInsightClub: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub?,
    val onStatMoneyPlayerInsightCountry: StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry?,
) : Fragment.Data {
    data class Country(
        val __typename: String,
        val countryFragment: CountryFragment,
    )

    data class OnStatMoneyPlayerInsightAge(
        val playerInsightType: StatMoneyPlayerInsightAgeType,
        val moneyType: StatMoneyType,
        val rank: Int,
        val totalRanks: Int,
    )

    data class OnStatMoneyPlayerInsightClub(
        val cost: Int,
        val clubInsightType: StatMoneyPlayerInsightClubType,
        val value: Int,
    )

    data class OnStatMoneyPlayerInsightCountry(
        val moneyType: StatMoneyType,
        val country: Country,
        val rank: Int,
        val totalRanks: Int,
    )
}
