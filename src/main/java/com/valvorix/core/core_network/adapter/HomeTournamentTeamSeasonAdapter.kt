/*
 * Maps GetTeamTopPlayersStatsQuery.StatTeam to and from JSON. It holds a required type string and
 * an optional homeTournamentTeamSeasonRaw object parsed by SeasonsAdapter. Keys may arrive in any
 * order, and the loop assigns each by its index in RESPONSE_NAMES.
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
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

internal object HomeTournamentTeamSeasonAdapter :
    Adapter<GetTeamTopPlayersStatsQuery.StatTeam> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamTopPlayersStatsQuery.StatTeam {
        var _type: String? = null
        var homeTournamentTeamSeasonRaw: GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw? =
            null

        while (true) {
            // Index 0 is type and index 1 is homeTournamentTeamSeasonRaw, matching RESPONSE_NAMES.
            // Reordering that list without updating these branches would swap the fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null, like an absent key, leaves the season null.
                1 -> homeTournamentTeamSeasonRaw = SeasonsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only type is mandatory; missingField throws when it is absent and reports the JSON name
        // "type".
        if (_type == null) {
            missingField(reader, "type")
        }

        return GetTeamTopPlayersStatsQuery.StatTeam(
            type = _type,
            homeTournamentTeamSeasonRaw = homeTournamentTeamSeasonRaw,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTopPlayersStatsQuery.StatTeam
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("homeTournamentTeamSeasonRaw")
        SeasonsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.homeTournamentTeamSeasonRaw)
    }

    /**
     * The order of this list defines the indexes used in fromJson.
     */
    private val RESPONSE_NAMES = listOf("type", "homeTournamentTeamSeasonRaw")
}
