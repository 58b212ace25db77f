/*
 * Converts a squad entry (season flags, jersey number, loan team and player) between JSON and
 * Career. Only jerseyNumber is required; the two flags, teamLoanOut and player may be null or
 * absent. The loop collects fields in whatever order the JSON gives them and builds Career once
 * selectName finds no further known key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery.Career
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery.Player
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery.TeamLoanOut

public object PlayerSeasonAdapter : Adapter<Career> {
    private val RESPONSE_KEYS: List<String> = listOf("isNewThisSeason", "hasLeftThisSeason", "jerseyNumber", "teamLoanOut", "player")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Career {
        var isNewThisSeason: Boolean? = null
        var hasLeftThisSeason: Boolean? = null
        var jerseyNumber: String? = null
        var teamLoanOut: TeamLoanOut? = null
        var player: Player? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // NullableBooleanAdapter accepts JSON null, so isNewThisSeason stays null both
                // when the value is null and when the key is missing.
                0 -> isNewThisSeason = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasLeftThisSeason = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter does not accept null, so "jerseyNumber" must be a string whenever
                // it is present.
                2 -> jerseyNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> teamLoanOut = IdAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the player object before PlayerSummaryAdapter reads it, which
                // lets that adapter rewind over the same object. toJson uses the same wrapper
                // chain, so both directions match.
                4 -> player = PlayerSummaryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // A missing jerseyNumber throws here, while the optional fields get no such
                    // check.
                    if (jerseyNumber == null) {
                        missingField(reader, "jerseyNumber")
                    }
                    return Career(
                        isNewThisSeason = isNewThisSeason,
                        hasLeftThisSeason = hasLeftThisSeason,
                        jerseyNumber = jerseyNumber,
                        teamLoanOut = teamLoanOut,
                        player = player
                    )
                }
            }
        }
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Career) {
        writer.name("isNewThisSeason")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNewThisSeason)
        writer.name("hasLeftThisSeason")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasLeftThisSeason)
        writer.name("jerseyNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
        writer.name("teamLoanOut")
        IdAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.teamLoanOut)
        writer.name("player")
        PlayerSummaryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
