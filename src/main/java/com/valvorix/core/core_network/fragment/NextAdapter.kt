/*
 * Converts a teaser object, whose only field is an optional list of next-match entries, using
 * MatchTeamsAdapter for each entry.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NextAdapter : Adapter<TeaserFragment.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("next")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserFragment.Teaser {
        var next: List<MatchTeamsNextMatchFragment.Next?>? = null
        // The adapter chain reads a nullable list of nullable objects: [{...}, null] gives two
        // entries with the second one null, and a JSON null gives a null list.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            next = MatchTeamsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        }
        // No missingField check follows, so an absent next key also yields a Teaser with a null
        // list.
        return TeaserFragment.Teaser(
            next
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeaserFragment.Teaser,
    ) {
        writer.name("next")
        MatchTeamsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.next)
    }
}
