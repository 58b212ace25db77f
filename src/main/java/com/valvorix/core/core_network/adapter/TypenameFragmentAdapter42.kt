/*
 * Builds a Sports2 from one JSON object in two passes. It first pulls "__typename", then rewinds
 * and lets SportListAdapter parse the same object into the fragment. Writing emits "__typename"
 * and then whatever fields SportListAdapter writes into that same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsFeedWithSportsQuery
import com.valvorix.core.core_network.fragment.SportListAdapter

object TypenameFragmentAdapter42 : Adapter<PostsFeedWithSportsQuery.Sports2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedWithSportsQuery.Sports2 {
        var __typename: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The first loop has consumed the object, so the reader must be able to rewind to its
        // start, as the reader under a buffering obj(true) wrapper can.
        reader.rewind()

        val sport_listFragment = SportListAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the fragment parse, so a missing type name fails after
        // SportListAdapter has already run.
        return PostsFeedWithSportsQuery.Sports2(
            __typename = __typename ?: missingField(reader, "__typename"),
            sportsFragment = sport_listFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostsFeedWithSportsQuery.Sports2
    ) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SportListAdapter.toJson(writer, customScalarAdapters, value.sportsFragment)

    }

}
