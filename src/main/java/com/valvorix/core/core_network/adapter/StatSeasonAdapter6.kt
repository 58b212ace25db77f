/*
 * Converts the Football part of a player summary stats query. It carries one optional list,
 * stat_season, of nullable season entries that RankingPlayerStatAdapter2 parses.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

object StatSeasonAdapter6 : Adapter<GetPlayerSummaryMatchesStatsQuery.Football> {

	/**
	 * The JSON key keeps its snake_case spelling while the Kotlin property is statSeason, and both
	 * fromJson and toJson use this key.
	 */
	private val RESPONSE_NAMES = listOf("stat_season")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetPlayerSummaryMatchesStatsQuery.Football {
		var statSeason: List<GetPlayerSummaryMatchesStatsQuery.StatSeason?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// nullable() on each element and on the list allows both an absent array and null
				// entries, so the early return below needs no missingField check.
				0 ->
					statSeason =
						RankingPlayerStatAdapter2.obj().nullable().list().nullable().fromJson(
							reader,
							customScalarAdapters
						)
				else -> return GetPlayerSummaryMatchesStatsQuery.Football(
					statSeason = statSeason
				)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetPlayerSummaryMatchesStatsQuery.Football
	) {
		writer.name("stat_season")
		RankingPlayerStatAdapter2.obj().nullable().list().nullable()
			.toJson(writer, customScalarAdapters, value.statSeason)
	}
}
