/*
 * Maps the current club block of the player teaser matches query, whose only field is an optional
 * teaser object parsed by PageInfoAdapter3 inside obj(). Reading keeps the teaser when the key is
 * present, and leaves it null when the key is absent or its value is JSON null. Writing emits the
 * key followed by either the object or JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

object TeaserAdapter3 : Adapter<GetPlayerTeaserMatchesQuery.CurrentClub> {
    private val RESPONSE_NAMES = listOf("teaser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerTeaserMatchesQuery.CurrentClub {
        var teaser: GetPlayerTeaserMatchesQuery.Teaser? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> teaser = PageInfoAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPlayerTeaserMatchesQuery.CurrentClub(
            teaser = teaser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerTeaserMatchesQuery.CurrentClub
    ) {
        writer.name("teaser")
        PageInfoAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }
}
