/*
 * Reads and writes the current club of the club seasons query: a required string id plus an
 * optional nested season object handled by NameAdapter2.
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
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

object HomeTournamentTeamSeasonAdapter2 : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.CurrentClub> {
    private val RESPONSE_NAMES = listOf("id", "homeTournamentTeamSeasonRaw")

    /**
     * Both fields start as null so that a key absent from the JSON can be detected after the loop.
     * The loop stops on any selectName result other than 0 or 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentClubSeasonsNameAndTeamIdQuery.CurrentClub {
        var id: String? = null
        var homeTournamentTeamSeasonRaw: GetCurrentClubSeasonsNameAndTeamIdQuery.HomeTournamentTeamSeasonRaw? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> homeTournamentTeamSeasonRaw = NameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id must be present or missingField throws. homeTournamentTeamSeasonRaw stays null when
        // the key is absent, and the nullable wrapper also turns a JSON null into null.
        return GetCurrentClubSeasonsNameAndTeamIdQuery.CurrentClub(
            id = id ?: missingField(reader, "id"),
            homeTournamentTeamSeasonRaw = homeTournamentTeamSeasonRaw
        )
    }

    /**
     * Both keys are written every time, with null written for a missing season, so the output
     * always contains both names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentClubSeasonsNameAndTeamIdQuery.CurrentClub) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("homeTournamentTeamSeasonRaw")
        NameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.homeTournamentTeamSeasonRaw)
    }
}
