/*
 * Converts an assist object between JSON and AssistFragment.Assist. It reads its own __typename
 * first, then rewinds so UserFragmentAdapter can parse the same object into a StatPlayerFragment.
 * Writing follows the same pattern: __typename and the fragment's fields go side by side into one
 * object that the caller opens and closes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AssistAdapter : Adapter<AssistFragment.Assist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssistFragment.Assist {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment's fields are read from the same object again.
        reader.rewind()
        val statPlayerFragment: StatPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only after the fragment has been parsed, so an error
        // inside the fragment surfaces first; missingField throws instead of returning.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return AssistFragment.Assist(
            typename, statPlayerFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssistFragment.Assist,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
