/*
 * Builds an OnStatMatchLite from one JSON object by reading its __typename and then parsing the
 * same object again as a fragment through MatchFragmentAdapter5. The reader has to support rewind,
 * as a buffered reader such as the one obj(true) supplies does. toJson writes the type name and
 * then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.BracketFragment.OnStatMatchLite

object TypenameFragmentAdapter9 : Adapter<OnStatMatchLite> {

    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStatMatchLite {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the spread fragment
        reader.rewind()
        // After the rewind, the fragment adapter reads the whole object from its start, __typename
        // included.
        val bracketMatchFragment = MatchFragmentAdapter5.fromJson(reader, customScalarAdapters)

        // This is checked only after the fragment is parsed, so a fragment parse error surfaces
        // before a missing type name does.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return OnStatMatchLite(typename = typename, bracketMatchFragment = bracketMatchFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnStatMatchLite
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MatchFragmentAdapter5.toJson(writer, customScalarAdapters, value.bracketMatchFragment)
    }
}
