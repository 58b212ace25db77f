/*
 * Converts a StatTeam, which combines its own fields (__typename and a list of seasons) with the
 * fields of a fragment spread on the same JSON object. fromJson reads the object twice. The first
 * pass picks out its own keys, and then reader.rewind() returns to the start of the object so that
 * HomeTournamentTeamSeasonAdapter can read its fields. toJson writes both sets of fields into the
 * same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery.Season
import com.valvorix.core.core_network.GetTeamSeasonsQuery.StatTeam
import com.valvorix.core.core_network.fragment.HomeTournamentTeamSeasonAdapter

object SeasonsAdapter3 : Adapter<StatTeam> {
    private val RESPONSE_NAMES = listOf("__typename", "seasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeam {
        var _typename: String? = null
        var _seasons: List<Season>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() expects a JSON array and applies obj() to each element, so every element
                // must be an object. If the array is missing, missingField throws below.
                1 -> _seasons = SeasonAdapter3.obj().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The fragment is parsed before the required-field checks, so an error in the fragment
        // surfaces before a missing __typename or seasons would be reported.
        val homeTournamentAndSeasonFragment = HomeTournamentTeamSeasonAdapter.fromJson(
            reader,
            customScalarAdapters
        )
        return StatTeam(
            typename = _typename ?: missingField(reader, "__typename"),
            seasons = _seasons ?: missingField(reader, "seasons"),
            homeTournamentAndSeasonFragment = homeTournamentAndSeasonFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("seasons")
        SeasonAdapter3.obj().list()
            .toJson(writer, customScalarAdapters, value.seasons)
        HomeTournamentTeamSeasonAdapter.toJson(writer, customScalarAdapters, value.homeTournamentAndSeasonFragment)
    }
}
