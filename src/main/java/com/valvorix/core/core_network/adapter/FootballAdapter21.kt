/*
 * Maps the stat object of the team icon query. Its only field, football, is a required nested
 * object that StatTeamAdapter7 decodes through obj(), which handles the object's braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamIconQuery.Football
import com.valvorix.core.core_network.GetTeamIconQuery.Stat

object FootballAdapter21 : Adapter<Stat> {
    private val RESPONSE_NAMES = listOf("football")
    /**
     * Each football key is handed to the nested adapter. Parsing stops when selectName no longer
     * returns 0, and a later duplicate key replaces the earlier result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var _football: Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _football =
                    StatTeamAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no nullable() wrapper, so a missing football makes missingField throw.
        return Stat(
            football = _football ?: missingField(reader, "football")
        )
    }

    /**
     * Mirrors fromJson: the same obj() wrapper writes football as a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
        writer.name("football")
        StatTeamAdapter7.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
