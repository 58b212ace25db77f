/*
 * Maps the player object returned by GetPlayerStatisticsBySeasonIdQuery to StatPlayer and back:
 * id, field position, last name, an optional tag and the list of team seasons used for statistics.
 * fromJson stores each matched key in a local and checks the four required ones when building the
 * result. toJson writes the five keys in the same order as RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

object PlayerStatAdapter2 : Adapter<GetPlayerStatisticsBySeasonIdQuery.StatPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.StatPlayer {
        var id: String? = null
        var fieldPosition: Position? = null
        var lastName: String? = null
        var tag: GetPlayerStatisticsBySeasonIdQuery.Tag? = null
        // The Kotlin property is named playerTeamSeasons__for__stat, while the JSON key is
        // "playerTeamSeasonsForStat"; both the missing-field message and toJson use the JSON key.
        var playerTeamSeasons__for__stat: List<GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeasonsForStat>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // PositionAdapter converts the JSON value to the Position type here and back again
                // in toJson.
                1 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only tag is wrapped in nullable(), so it is the one field that may be JSON null
                // or absent without raising missingField.
                3 -> tag = ExtraAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> playerTeamSeasons__for__stat = MatchesDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: an object with id, fieldPosition and lastName but no playerTeamSeasonsForStat
        // key fails on that field, even if tag is present.
        return GetPlayerStatisticsBySeasonIdQuery.StatPlayer(
            id = id ?: missingField(reader, "id"),
            fieldPosition = fieldPosition ?: missingField(reader, "fieldPosition"),
            lastName = lastName ?: missingField(reader, "lastName"),
            tag = tag,
            playerTeamSeasons__for__stat = playerTeamSeasons__for__stat ?: missingField(reader, "playerTeamSeasonsForStat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.StatPlayer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("tag")
        ExtraAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("playerTeamSeasonsForStat")
        MatchesDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.playerTeamSeasons__for__stat)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "fieldPosition", "lastName", "tag", "playerTeamSeasonsForStat")
}
