/*
 * Holds the parsed clubs list, which may be null. Each club has a required id and an optional stat
 * object carrying team details.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class RecommendationListClubsFragment(
	val clubs: List<RecommendationListClubsFragment.Club>?,
) : Fragment.Data {
	data class Club(
		val id: String,
		val statObject: StatObject?,
	)

	data class StatObject(
		val typename: String,
		val onStatTeam: OnStatTeam?,
)

	data class OnStatTeam(
		val url: String?,
		val name: String,
	)
}
