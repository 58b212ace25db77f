/*
 * Parses and serializes a StatMatch for the squad tab: scalar fields, two nullable team objects,
 * and a fragment whose fields sit in the same JSON object. fromJson first fills the listed fields
 * by name, then rewinds the reader and lets EventsAdapter read that object again for matchEvents.
 * toJson mirrors this by writing the listed keys in order and then letting EventsAdapter add its
 * own fields to the same object, with no nesting key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.EventsAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchAdapter4 : Adapter<GetMatchSquadTabDataQuery.StatMatch> {

	/**
	 * The position of each name here is the index selectName returns, so the when branches in
	 * fromJson depend on this exact order. Adding or moving a name means moving its branch too.
	 */
	private val RESPONSE_NAMES = listOf(
		"__typename",
		"id",
		"matchStatus",
		"scheduledAtStamp",
		"hadPenalties",
		"home",
		"away",
		"coverageLevel"
	)

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetMatchSquadTabDataQuery.StatMatch {
		// Each holder starts null so that a key never seen can be told apart from one that was
		// read. The required ones are checked with missingField when the object is built.
		var typename: String? = null
		var id: String? = null
		var matchStatus: MatchStatus? = null
		var scheduledAtStamp: Int? = null
		var hadPenalties: Boolean? = null
		var home: GetMatchSquadTabDataQuery.Home? = null
		var away: GetMatchSquadTabDataQuery.Away? = null
		var coverageLevel: Int? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
				3 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
				4 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
				// home and away may be JSON null. obj(true) asks the library to buffer the nested
				// object before its adapter reads it.
				5 -> home =
					TypenameTeamAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				6 ->
					away =
						TeamWithTypenameAdapter.obj(true).nullable().fromJson(
							reader,
							customScalarAdapters
						)
				7 -> {
					coverageLevel = IntAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					// Re-read the same object for the fragment fields
					reader.rewind()
					// The return sits inside the loop, so parsing ends on the first selectName
					// result outside 0 to 7. Missing required fields only fail after EventsAdapter
					// has already consumed the object.
					val matchEvents = EventsAdapter.fromJson(reader, customScalarAdapters)
					return GetMatchSquadTabDataQuery.StatMatch(
						__typename = typename ?: missingField(reader, "__typename"),
						id = id ?: missingField(reader, "id"),
						matchStatus = matchStatus ?: missingField(reader, "matchStatus"),
						scheduledAtStamp = scheduledAtStamp
							?: missingField(reader, "scheduledAtStamp"),
						hadPenalties = hadPenalties ?: missingField(reader, "hadPenalties"),
						home = home,
						away = away,
						coverageLevel = coverageLevel ?: missingField(reader, "coverageLevel"),
						matchEvents = matchEvents
					)
				}
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetMatchSquadTabDataQuery.StatMatch
	) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("matchStatus")
		MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
		writer.name("scheduledAtStamp")
		IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
		writer.name("hadPenalties")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
		writer.name("home")
		TypenameTeamAdapter.obj(true).nullable().toJson(
			writer,
			customScalarAdapters,
			value.home
		)
		writer.name("away")
		TeamWithTypenameAdapter.obj(true).nullable().toJson(
			writer,
			customScalarAdapters,
			value.away
		)
		writer.name("coverageLevel")
		IntAdapter.toJson(writer, customScalarAdapters, value.coverageLevel)
		// No name is written before this call, so the fragment's fields land in the StatMatch
		// object itself, matching how fromJson rewinds to read them.
		EventsAdapter.toJson(writer, customScalarAdapters, value.matchEvents)
	}
}
