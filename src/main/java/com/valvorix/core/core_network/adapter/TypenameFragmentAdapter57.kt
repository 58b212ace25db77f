/*
 * Converts the Tournament of GetTagsRecommendationsQuery, which carries its __typename plus every
 * field of a fragment handled by TagFragmentAdapter. fromJson reads __typename in a first pass,
 * then rewinds and lets the fragment adapter read the same object again. write emits __typename
 * and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.fragment.TagFragmentAdapter

object TypenameFragmentAdapter57 : Adapter<GetTagsRecommendationsQuery.Tournament> {
    private val FIELD_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagsRecommendationsQuery.Tournament) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagsRecommendationsQuery.Tournament {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from the start
        reader.rewind()
        // The fragment is parsed before the typename check below, so a fragment error is raised
        // before a missing __typename is reported.
        val searchTagModelFragment = TagFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetTagsRecommendationsQuery.Tournament(
            typename = typename,
            searchTagModelFragment = searchTagModelFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagsRecommendationsQuery.Tournament) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No object is opened around the fragment, so its fields sit beside __typename in one JSON
        // object.
        TagFragmentAdapter.toJson(writer, customScalarAdapters, value.searchTagModelFragment)
    }
}
