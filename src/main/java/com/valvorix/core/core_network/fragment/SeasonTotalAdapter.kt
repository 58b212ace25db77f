package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SeasonTotalAdapter : Adapter<ClubFriendlyTeamStanding.SeasonTotal> {
    private val RESPONSE_NAMES = listOf(
        "season",
        "total",
    )

    /**
     * Both season and total are required. If either is absent once the object has been read,
     * missingField fails with that field's name rather than building a partial SeasonTotal.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubFriendlyTeamStanding.SeasonTotal {
        var season: ClubFriendlyTeamStanding.Season? = null
        var total: List<ClubFriendlyTeamStanding.Total?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> season = Adapters.obj(TournamentAdapter).fromJson(reader, customScalarAdapters)
                // This adapter chain must match the one in toJson, or a written total will not
                // read back.
                1 -> total = Adapters.a(Adapters.b(Adapters.obj(SquadPlayerAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (season == null) Assertions.missingField(reader, "season")
        if (total == null) Assertions.missingField(reader, "total")
        return ClubFriendlyTeamStanding.SeasonTotal(
            season = season,
            total = total,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubFriendlyTeamStanding.SeasonTotal) {
        writer.j0("season")
        Adapters.obj(TournamentAdapter).toJson(writer, customScalarAdapters, value.season)
        writer.j0("total")
        Adapters.a(Adapters.b(Adapters.obj(SquadPlayerAdapter, true))).toJson(writer, customScalarAdapters, value.total)
    }
}
