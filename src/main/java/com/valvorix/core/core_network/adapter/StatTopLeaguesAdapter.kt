/*
 * Converts GetTransfersWidgetTopTournamentsQuery.Football to and from JSON, holding an optional
 * list of optional top-league entries under stat_topLeagues. Each entry is handed to
 * TypenameSiFragmentAdapter through obj(true). The same chain is used for writing, so the shape
 * matches in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

internal object StatTopLeaguesAdapter: Adapter<GetTransfersWidgetTopTournamentsQuery.Football> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTransfersWidgetTopTournamentsQuery.Football {
        var topLeagues: List<GetTransfersWidgetTopTournamentsQuery.StatTopLeague?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each entry object so the inner adapter can rewind and read it
                // more than once. The outer nullable() lets a null list give topLeagues null, and
                // an absent key leaves it null as well.
                0 -> topLeagues = TypenameSiFragmentAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetTransfersWidgetTopTournamentsQuery.Football(topLeagues)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTransfersWidgetTopTournamentsQuery.Football) {
        writer.name("stat_topLeagues")

        TypenameSiFragmentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.topLeagues)
    }

    private val RESPONSE_NAMES = listOf("stat_topLeagues")
}
