/*
 * Converts SeasonTournamentFragment between JSON and its three required fields: string id, string
 * endDate and a nested tournament object handled by TagAdapter. fromJson takes the keys in any
 * order and skips ones it does not list, then rejects the object if any of the three is still
 * unset. toJson writes them back in the fixed order id, endDate, tournament.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StageDateAdapter : Adapter<SeasonTournamentFragment> {

    private val RESPONSE_NAMES = listOf("id", "endDate", "tournament")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SeasonTournamentFragment {
        var id: String? = null
        var endDate: String? = null
        var tournament: TournamentFragment.Tournament? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() makes TagAdapter read the tournament's fields inside their own nested JSON
                // object.
                2 -> tournament = TagAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks run in order, so an object lacking both id and tournament is reported as
        // missing "id"; each missingField throws, which is what lets the constructor below take
        // all three as non-null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (endDate == null) {
            missingField(reader, "endDate")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        return SeasonTournamentFragment(
            id = id,
            endDate = endDate,
            tournament = tournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTournamentFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournament")
        // Written through the same obj() wrapper used for reading, so the tournament comes out as
        // a nested object under its key.
        TagAdapter.obj()
            .toJson(writer, customScalarAdapters, value.tournament)
    }
}
