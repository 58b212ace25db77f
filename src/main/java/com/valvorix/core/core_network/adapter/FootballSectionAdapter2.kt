/*
 * Serializes the Stat wrapper of the match squad-tab query, which holds one required football
 * object, and parses it back. The nested object goes through StatMatchPairAdapter2. This adapter
 * only matches the football key, requires that it was seen and writes the key before delegating.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery

object FootballSectionAdapter2 : Adapter<GetMatchSquadTabDataQuery.Stat> {

    private val FIELD_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchSquadTabDataQuery.Stat {
        // Held as nullable so that an absent key can be detected after the loop.
        var football: GetMatchSquadTabDataQuery.Football? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() makes StatMatchPairAdapter2 consume the nested object's braces itself. A
                // repeated key overwrites the earlier value.
                0 -> football = StatMatchPairAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent football key leaves the variable null, and missingField then throws rather
        // than returning a Stat.
        return GetMatchSquadTabDataQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchSquadTabDataQuery.Stat
    ) {
        // The name must be written before the delegated object, so the writer pairs this key with
        // the value that StatMatchPairAdapter2 produces.
        writer.name("football")
        StatMatchPairAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
