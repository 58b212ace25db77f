/*
 * Converts the stat-match object of the match season query. It holds one required nested object,
 * season, which is passed to IdOnlyAdapter3 wrapped in obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSeasonQuery.GetMatchSeasonSeason
import com.valvorix.core.core_network.GetMatchSeasonQuery.GetMatchSeasonStatMatch

object SeasonAdapter4 : Adapter<GetMatchSeasonStatMatch> {
    private val RESPONSE_NAMES = listOf("season")
    /**
     * Parsing keeps only the season key. A selectName result other than 0 ends the loop, and a
     * repeated season key overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonStatMatch {
        var _season: GetMatchSeasonSeason? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _season =
                    IdOnlyAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Because the field is required, a JSON object without season makes missingField throw
        // instead of returning a partial GetMatchSeasonStatMatch.
        return GetMatchSeasonStatMatch(
            season = _season ?: missingField(reader, "season")
        )
    }

    /**
     * Writes season as a nested object with the same wrapper used for reading, so the output reads
     * back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonStatMatch) {
        writer.name("season")
        IdOnlyAdapter3.obj().toJson(writer, customScalarAdapters, value.season)
    }
}
