/*
 * Builds GetMatchesBySeasonsIdPagedQuery.ListItem from one JSON object in two passes. The first
 * pass pulls out __typename, and then a rewind lets MatchFragmentAdapter read the same object as
 * its fragment. On output, write emits __typename and inlines the fragment's fields into the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameFragmentAdapter37 : Adapter<GetMatchesBySeasonsIdPagedQuery.ListItem> {
    private val RESPONSE_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesBySeasonsIdPagedQuery.ListItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Only __typename is extracted here; the loop ends at the first name it does not
                // match, and the fragment adapter reads the rest.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, MatchFragmentAdapter would start after the fields already consumed
        // and miss them. The fragment is always read, because there is no type condition.
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check runs only after the fragment has been parsed, so a missing
        // __typename still throws, but after MatchFragmentAdapter has consumed the object.
        return GetMatchesBySeasonsIdPagedQuery.ListItem(
            __typename = typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesBySeasonsIdPagedQuery.ListItem) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesBySeasonsIdPagedQuery.ListItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written into the current object under no separate name.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
