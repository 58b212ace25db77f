/*
 * Maps YellowCardFragment.YellowCardPlayer, which pairs the required __typename with a
 * statPlayerFragment handled by UserFragmentAdapter. Both come from the same JSON object. toJson
 * writes __typename and then lets UserFragmentAdapter add its own fields to the open object.
 * fromJson reads __typename, rewinds, and then hands the whole object to UserFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithDetailsAdapter : Adapter<YellowCardFragment.YellowCardPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: YellowCardFragment.YellowCardPlayer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before this call, so the fragment's fields land beside __typename
        // rather than under a nested key.
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowCardFragment.YellowCardPlayer {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        return YellowCardFragment.YellowCardPlayer(
            typename = typename ?: missingField(reader, "__typename"),
            statPlayerFragment = statPlayerFragment,
        )
    }
}
