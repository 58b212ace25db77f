/*
 * Maps GetTeammatesQuery.HomeTournament, which holds one optional list of seasons, and decodes
 * each item with PageListMatchesAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

object SeasonsAdapter5 : Adapter<GetTeammatesQuery.HomeTournament> {
    private val RESPONSE_NAMES =
        listOf(
            "seasons",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeammatesQuery.HomeTournament {
        // There are two levels of nullability. nullable() inside list() allows null entries, and
        // the outer nullable() allows the array itself to be null. An absent key also leaves it
        // null. For example, [null] gives a one-item list containing null.
        var seasons: List<GetTeammatesQuery.Season?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> seasons = PageListMatchesAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeammatesQuery.HomeTournament(
            seasons = seasons,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeammatesQuery.HomeTournament,
    ) {
        writer.name("seasons")
        // Written with the same adapter chain used for reading.
        PageListMatchesAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasons)
    }
}
