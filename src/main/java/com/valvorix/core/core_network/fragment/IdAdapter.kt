/*
 * Converts between a JSON object with one required string key, id, and
 * SeasonPlayerRankingStatFragment.Tournament. Neither method opens or closes the object, so the
 * caller must already be positioned inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object IdAdapter : Adapter<SeasonPlayerRankingStatFragment.Tournament> {
    private val fieldNames = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonPlayerRankingStatFragment.Tournament {
        var idd: String? = null
        while (true) {
            // selectName gives the position of the next matched key in fieldNames, and any other
            // result ends the loop. A repeated id key overwrites the earlier value.
            when (reader.selectName(fieldNames)) {
                0 -> idd = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no id key was seen, missingField throws instead of a Tournament being built.
        return SeasonPlayerRankingStatFragment.Tournament(
            id = idd ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonPlayerRankingStatFragment.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
