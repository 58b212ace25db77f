/*
 * Maps the stat object of the player statistics by season response and sends its football content
 * through PlayerStatAdapter. fromJson collects the field and then builds Stat. toJson writes the
 * name and lets the obj()-wrapped adapter write the braces of the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

/** The "stat" namespace of GetPlayerStatisticsBySeasonIdQuery: its one required field, football. */
object FootballWrapperAdapter6 : Adapter<GetPlayerStatisticsBySeasonIdQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.Stat {
        var football: GetPlayerStatisticsBySeasonIdQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = PlayerStatAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayerStatisticsBySeasonIdQuery.Stat(football = football ?: missingField(reader, "football"))
    }

    /**
     * Writes football by name even though it is the only key, and expects the enclosing object to
     * be open already, just as fromJson expects to be inside it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.Stat) {
        writer.name("football")
        PlayerStatAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
