package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LastFiveAdapter : Adapter<LastFiveFragment.LastFive> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastFiveFragment.LastFive {
        var typename: String? = null
        // Only __typename is taken here; the other keys are left for MatchResultFragmentAdapter
        // after the rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment's fields are read from the same object again.
        reader.rewind()
        val lastMatchResultFragment: LastMatchResultFragment = MatchResultFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Checked after MatchResultFragmentAdapter has consumed the object, so a missing
        // __typename is reported only then.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return LastFiveFragment.LastFive(
            typename, lastMatchResultFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastFiveFragment.LastFive,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // LastMatchResultFragment fields are written flat into this object after __typename, under
        // no key of their own.
        MatchResultFragmentAdapter.toJson(writer, customScalarAdapters, value.lastMatchResultFragment)
    }
}
