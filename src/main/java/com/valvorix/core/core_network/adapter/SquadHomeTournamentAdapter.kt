/*
 * Parses and writes a StatTeam that combines __typename, two optional nested objects and a
 * fragment that TeamAdapter5 reads from the same JSON object. fromJson first picks out its own
 * three fields, then rewinds the reader so the fragment adapter can scan the object from its first
 * key. toJson writes its fields and then lets TeamAdapter5 add the fragment's fields to the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery.HomeTournament
import com.valvorix.core.core_network.GetTeamCostQuery.Squad
import com.valvorix.core.core_network.GetTeamCostQuery.StatTeam
import com.valvorix.core.core_network.fragment.TeamAdapter5

internal object SquadHomeTournamentAdapter : Adapter<StatTeam> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "squad",
        "homeTournament",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeam {
        var typename: String? = null
        var squad: Squad? = null
        var homeTournament: HomeTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // squad and homeTournament go through nullable(), so a JSON null is accepted, and
                // a missing key just leaves null because no missingField check follows.
                1 -> squad = TeamStatisticsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> homeTournament = TeamAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the object
        reader.rewind()
        // This needs a reader that can return to the object's start, such as the buffered one
        // obj(true) creates; given that, TeamAdapter5 sees every key again, including those
        // consumed above.
        val teamInformationWidgetFragment = TeamAdapter5.fromJson(reader, customScalarAdapters)
        return StatTeam(
            typename ?: missingField(reader, "__typename"),
            squad,
            homeTournament,
            teamInformationWidgetFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("squad")
        TeamStatisticsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.squad)
        writer.name("homeTournament")
        TeamAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.homeTournament)
        TeamAdapter5.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
    }
}
