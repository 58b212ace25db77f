/*
 * Converts a StatPlayer result to and from JSON. Its only field, currentClub, is a nullable object
 * that HomeTournamentTeamSeasonAdapter2 handles in both directions. fromJson collects that field
 * by name and builds the object, and toJson writes the same single key back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

object CurrentClubAdapter : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.StatPlayer> {

	private val RESPONSE_NAMES = listOf("currentClub")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetCurrentClubSeasonsNameAndTeamIdQuery.StatPlayer {
		// Stays null when the key is absent or its value is JSON null. No field here is required,
		// so the early return below has no missingField check.
		var currentClub: GetCurrentClubSeasonsNameAndTeamIdQuery.CurrentClub? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> currentClub =
					HomeTournamentTeamSeasonAdapter2.obj().nullable().fromJson(
						reader,
						customScalarAdapters
					)
				else -> return GetCurrentClubSeasonsNameAndTeamIdQuery.StatPlayer(
					currentClub = currentClub
				)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetCurrentClubSeasonsNameAndTeamIdQuery.StatPlayer
	) {
		writer.name("currentClub")
		HomeTournamentTeamSeasonAdapter2.obj().nullable().toJson(
			writer,
			customScalarAdapters,
			value.currentClub
		)
	}
}
