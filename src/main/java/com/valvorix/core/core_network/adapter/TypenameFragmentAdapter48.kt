/*
 * Maps GetShortTournamentListByCountryIdQuery.Tag, which pairs the object's __typename with a
 * fragment model read from the same JSON object by TournamentFragmentAdapter. fromJson makes two
 * passes over one object: first it collects __typename, then it rewinds and lets the fragment
 * adapter read its own fields. toJson writes __typename and then the fragment's fields into the
 * same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery
import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter

object TypenameFragmentAdapter48 : Adapter<GetShortTournamentListByCountryIdQuery.Tag> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.Tag {
        var typename: String? = null
        // This first pass keeps only __typename, and the loop ends once selectName stops returning
        // 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // Because of the rewind, the reader passed in must be able to return to the start of the
        // object.
        val tagTournamentInfoFragment = reader.let {
            TournamentFragmentAdapter.fromJson(it, customScalarAdapters)
        }
        // missingField is checked after the fragment pass, so a missing __typename throws only
        // once the fragment has been read.
        return GetShortTournamentListByCountryIdQuery.Tag(
            __typename = typename ?: missingField(reader, "__typename"),
            tagTournamentInfoFragment = tagTournamentInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetShortTournamentListByCountryIdQuery.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name or braces are written for the fragment, so its fields land beside __typename in
        // the same object, which matches how fromJson reads them.
        writer.let {
            TournamentFragmentAdapter.toJson(it, customScalarAdapters, value.tagTournamentInfoFragment)
        }
    }
}
