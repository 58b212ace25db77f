/*
 * Converts the PlayerSummaryStatsData object of the player-summary match-stats query between JSON
 * and its model. Its only field is a required stat object. FootballAdapter31, wrapped by obj(),
 * handles the nested object in both directions. This adapter matches the stat key, checks that it
 * was present and writes it back under the same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

object StatAdapter21 : Adapter<GetPlayerSummaryMatchesStatsQuery.PlayerSummaryStatsData> {

    private val FIELD_NAMES = listOf("stat")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerSummaryMatchesStatsQuery.PlayerSummaryStatsData {
        var stat: GetPlayerSummaryMatchesStatsQuery.Stat? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() lets FootballAdapter31 open and close the nested object itself, so that
                // adapter sees only the fields inside stat.
                0 -> stat = FootballAdapter31.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no stat key the variable stays null, and missingField throws.
        return GetPlayerSummaryMatchesStatsQuery.PlayerSummaryStatsData(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSummaryMatchesStatsQuery.PlayerSummaryStatsData
    ) {
        // value.stat needs no null check here, because the obj() adapter's toJson takes a non-null
        // Stat.
        writer.name("stat")
        FootballAdapter31.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
