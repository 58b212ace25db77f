/*
 * Reads PostsByIdQuery.Match in two passes over one object. The first pass takes only __typename;
 * after rewinding, MatchFragmentAdapter4 reads the whole object again for the fragment. toJson
 * writes __typename and then lets the fragment adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsByIdQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter4

object TypenameFragmentWithDiscussionAdapter : Adapter<PostsByIdQuery.Match> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsByIdQuery.Match {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // This second pass depends on the reader supporting rewind, as the map-backed reader from
        // a buffered obj(true) wrapper does.
        val matchContentDataFragment = MatchFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // This runs only after the fragment has parsed, so a fragment error surfaces first; after
        // that, a null or absent __typename throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return PostsByIdQuery.Match(
            __typename = __typename,
            matchContentDataFragment = matchContentDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsByIdQuery.Match) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        MatchFragmentAdapter4.toJson(writer, customScalarAdapters, value.matchContentDataFragment)
    }
}
