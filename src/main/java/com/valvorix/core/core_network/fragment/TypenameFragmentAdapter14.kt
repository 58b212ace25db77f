/*
 * Reads and writes SubstitutionFragment.PlayerOut, which pairs the object's __typename with a
 * statPlayerFragment parsed from the same JSON object. The typename is handled here, and
 * UserFragmentAdapter handles the fragment's own fields. Reading makes two passes over one object,
 * so the reader must support rewinding.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter14 : Adapter<SubstitutionFragment.PlayerOut> {
    private val KEY_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionFragment.PlayerOut) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written first, because the fragment's fields go straight into the same object
        // as __typename.
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionFragment.PlayerOut {
        var typename: String? = null
        while (true) {
            when (reader.selectName(KEY_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs only after the fragment pass, so a missing __typename fails only
        // once both reads are done.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return SubstitutionFragment.PlayerOut(
            typename = typename,
            statPlayerFragment = statPlayerFragment,
        )
    }
}
