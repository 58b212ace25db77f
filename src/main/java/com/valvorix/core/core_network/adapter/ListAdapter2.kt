/*
 * Converts a page of teammate matches into PageListMatches, reading the list field as an optional
 * array of optional match objects.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery.Matches
import com.valvorix.core.core_network.GetTeammatesQuery.PageListMatches

object ListAdapter2 : Adapter<PageListMatches> {

    private val RESPONSE_NAMES = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageListMatches {
        var list: List<Matches?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain composes inside out: HomeAwayScoreAdapter reads one match object,
                // nullable() allows null elements, list() reads the array, and the outer
                // nullable() allows a null list. So [{...}, null] gives a two-item list with a
                // null second item, while null gives list = null.
                0 -> list =
                    HomeAwayScoreAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageListMatches(
            list = list
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageListMatches) {
        writer.name("list")
        // Writing uses the same chain, so null elements and a null list come out as JSON nulls.
        HomeAwayScoreAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.list)
    }
}
