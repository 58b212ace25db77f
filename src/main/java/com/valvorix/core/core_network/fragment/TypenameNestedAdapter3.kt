/*
 * Converts RedCardFragment.Player to and from JSON. fromJson reads __typename, rewinds the reader
 * and lets UserFragmentAdapter build statPlayerFragment from that same object. toJson emits
 * __typename and then UserFragmentAdapter's fields into one flat object, mirroring the read.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object TypenameNestedAdapter3 : Adapter<RedCardFragment.Player> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedCardFragment.Player {
        var __typename: String? = null

        // Each pass handles one name; a result other than 0 from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads its fields from the same object again
        reader.rewind()
        // This call depends on the rewind above, since the loop has already moved past the
        // object's fields.
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required, and its absence raises through missingField.
        return RedCardFragment.Player(
            __typename = __typename ?: missingField(reader, "__typename"),
            statPlayerFragment = statPlayerFragment
        )
    }

    /**
     * Order matters: __typename is written before the fragment's fields in the same open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedCardFragment.Player) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
