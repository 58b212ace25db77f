/*
 * Converts the season object of IdSourceData, which has one required field, tournament. That
 * nested object is passed to TagAdapter2, with obj() handling its braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData.Season
import com.valvorix.core.core_network.IdSourceData.Tournament

object TournamentAdapter2 : Adapter<Season> {
    private val RESPONSE_NAMES = listOf("tournament")
    /**
     * Only index 0 is stored, so other keys never reach the result. The loop stops on any other
     * selectName result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Season {
        var _tournament: Tournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _tournament =
                    TagAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent tournament makes missingField throw, so a Season is never built without one.
        return Season(
            tournament = _tournament ?: missingField(reader, "tournament")
        )
    }

    /**
     * Output mirrors input through the same TagAdapter2.obj() chain.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Season) {
        writer.name("tournament")
        TagAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
