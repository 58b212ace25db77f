/*
 * Maps the football object of FootballTeamTagPostsFeedQuery, whose one field is optional. The JSON
 * key is last_five while the model field is lastFive, and its object is delegated to
 * LastFiveDataAdapter wrapped by obj() and nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery

object LastFiveAdapter3 : Adapter<FootballTeamTagPostsFeedQuery.Football> {

    private val LAST_FIVE_NAMES = listOf("last_five")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FootballTeamTagPostsFeedQuery.Football {
        var lastFive: FootballTeamTagPostsFeedQuery.LastFiveList? = null
        while (true) {
            when (reader.selectName(LAST_FIVE_NAMES)) {
                0 -> lastFive = LastFiveDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so an absent key and a JSON null both give lastFive =
        // null, and a Football is built even when last_five never appears.
        return FootballTeamTagPostsFeedQuery.Football(
          lastFive = lastFive
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballTeamTagPostsFeedQuery.Football
    ) {
        // nullable() writes a JSON null when lastFive is null, so the key is still emitted.
        writer.name("last_five")
        LastFiveDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastFive)
    }
}
