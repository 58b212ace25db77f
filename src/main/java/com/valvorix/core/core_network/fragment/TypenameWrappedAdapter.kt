/*
 * Reads and writes a PlayerRef made of a required __typename and a fragment, statPlayerFragment,
 * that UserFragmentAdapter parses from the same JSON object. fromJson reads __typename, rewinds to
 * reread the object for the fragment, and only then checks that __typename was found. toJson
 * writes __typename and then appends the fragment's fields to the object already open.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrappedAdapter : Adapter<PlayerRef> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerRef {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // Because of the rewind above, the fragment adapter starts from the object's first field,
        // so it reads __typename as well.
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return PlayerRef(
            typename = typename,
            statPlayerFragment = statPlayerFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerRef) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
