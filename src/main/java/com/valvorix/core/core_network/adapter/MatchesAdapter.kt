/*
 * Serializes the SubscribeToStat part of SubscribeMatchMutation. Its only field, matches, is an
 * optional array of match objects parsed by MatchEnabledAdapter. The field is read in a
 * name-matching loop and wrapped into SubscribeToStat, and writing uses the same adapter chain.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SubscribeMatchMutation

public object MatchesAdapter : Adapter<SubscribeMatchMutation.SubscribeToStat> {
    private val RESPONSE_NAMES: List<String> = listOf("matches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeMatchMutation.SubscribeToStat {
        var matches: List<SubscribeMatchMutation.Match>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the outside in. nullable() accepts null for the whole
                // array, list() walks its elements, and obj() handles the braces of each element.
                // The elements themselves are not nullable.
                0 -> matches = MatchEnabledAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubscribeMatchMutation.SubscribeToStat(
            matches = matches
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscribeMatchMutation.SubscribeToStat
    ) {
        writer.name("matches")
        MatchEnabledAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.matches)
    }
}
