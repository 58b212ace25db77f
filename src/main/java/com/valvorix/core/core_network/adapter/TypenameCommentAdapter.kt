/*
 * Reads and writes a LineupAlt of the teammates query, built from __typename plus a fragment whose
 * fields sit in the same JSON object. fromJson makes two passes: the loop picks out __typename,
 * then the reader is rewound and LineupPlayerFragmentAdapter reads the whole object again.
 * Rewinding needs a reader that can replay, such as the buffered one obj(true) supplies. toJson
 * writes __typename and then lets the fragment adapter write its fields into that same object, so
 * no nested object appears.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeammatesQuery
import com.valvorix.core.core_network.fragment.LineupPlayerFragmentAdapter

object TypenameCommentAdapter : Adapter<GetTeammatesQuery.LineupAlt> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeammatesQuery.LineupAlt {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object, so start over.
        reader.rewind()
        // The fragment is read before __typename is checked. A missing __typename is therefore
        // reported only after the fragment parse has succeeded.
        val teammatesDataFragment = LineupPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetTeammatesQuery.LineupAlt(
            typename = typename,
            teammatesDataFragment = teammatesDataFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeammatesQuery.LineupAlt,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LineupPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.teammatesDataFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
