/*
 * Reads a NestedFragment.AwayPlayer in two passes over one JSON object. The first pass takes the
 * required "__typename"; after a rewind, the same object is read again through UserFragmentAdapter
 * for the fragment's fields. Writing puts "__typename" first and then lets UserFragmentAdapter add
 * its keys to that same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FragmentWithTypenameAdapter3 : Adapter<NestedFragment.AwayPlayer> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NestedFragment.AwayPlayer {
        var typename: kotlin.String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        // Because of the rewind, UserFragmentAdapter sees the whole object, __typename included.
        // The rewind only works on a reader that can go back, such as the buffered one obj(true)
        // supplies.
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename is checked only after the fragment has been parsed, so a missing __typename
        // makes missingField throw after UserFragmentAdapter has already read the object.
        return NestedFragment.AwayPlayer(
          typename = typename ?: missingField(reader, "__typename"),
          statPlayerFragment = statPlayerFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NestedFragment.AwayPlayer
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No braces are written around the fragment's output, so its keys sit beside __typename in
        // one JSON object.
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
