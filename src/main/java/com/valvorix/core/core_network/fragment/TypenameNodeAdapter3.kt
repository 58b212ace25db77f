/*
 * Reads SeasonPlayerRankingStatFragment.Goalkeeper as its __typename plus a fragment, parsed by
 * StatRankingItemsAdapter from the same JSON object. The reader passes over the object once to get
 * __typename, rewinds, then passes over it again for the fragment. Writing puts __typename first
 * and then the fragment's fields into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNodeAdapter3 : Adapter<SeasonPlayerRankingStatFragment.Goalkeeper> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonPlayerRankingStatFragment.Goalkeeper {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // The fragment is read unconditionally, whatever the typename is.
        val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)

        // The check for a missing __typename runs only after the fragment has been parsed, so an
        // error in the fragment surfaces before it.
        return SeasonPlayerRankingStatFragment.Goalkeeper(
            __typename = typename ?: missingField(reader, "__typename"),
            playersStatFragment = playersStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonPlayerRankingStatFragment.Goalkeeper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
    }
}
