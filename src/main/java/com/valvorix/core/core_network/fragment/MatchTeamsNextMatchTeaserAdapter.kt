/*
 * Converts MatchTeamsNextMatchFragment.Teaser to and from a JSON object with one optional next
 * field, a list of objects each handled by MatchTeamsAdapter. The same obj().list().nullable()
 * chain is used in both directions, so reading and writing agree on shape. A JSON null and an
 * absent next both give a null list.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchTeamsNextMatchTeaserAdapter : Adapter<MatchTeamsNextMatchFragment.Teaser> {
    private val RESPONSE_NAMES = listOf("next")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsNextMatchFragment.Teaser {
        var _next: List<MatchTeamsNextMatchFragment.Next>? = null
        // Each pass asks selectName for one name; index 0 reads next, anything else ends the loop,
        // so a missing next leaves _next null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null, list() walks the array, and obj() opens and
                // closes each element object around MatchTeamsAdapter.
                0 -> _next = MatchTeamsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MatchTeamsNextMatchFragment.Teaser(
            next = _next,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsNextMatchFragment.Teaser) {
        // The next key is always written, as null when value.next is null.
        writer.name("next")
        MatchTeamsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.next)
    }
}
