/*
 * Builds GetMatchTableTabDataQuery.BracketsV2 by reading one JSON object twice. The first pass
 * collects __typename, and the second, after a rewind, hands the whole object to
 * LayersFragmentAdapter. When writing, __typename comes first and the fragment's fields follow in
 * the same object, so together they form a single flat JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.LayersFragmentAdapter

object TypenameFragmentAdapter11 : Adapter<GetMatchTableTabDataQuery.BracketsV2> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchTableTabDataQuery.BracketsV2 {
        var __typename: String? = null
        while (true) {
            // Only __typename is collected in this pass. The rest of the object is left for the
            // fragment adapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so start over from its beginning
        return reader.run {
            // rewind() needs a reader that can return to the start of the current object, such as
            // an in-memory buffered one. Without rewinding, the fragment adapter would begin
            // partway through the object.
            rewind()
            val bracketFragment = LayersFragmentAdapter.fromJson(this, customScalarAdapters)
            // The __typename check runs after the fragment has been parsed, so a missing
            // __typename throws only once the fragment adapter has finished.
            GetMatchTableTabDataQuery.BracketsV2(
                typename = __typename ?: missingField(reader, "__typename"),
                bracketFragment = bracketFragment
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.BracketsV2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment adds its fields right after __typename, inside the same object, and writes
        // no braces of its own.
        LayersFragmentAdapter.toJson(writer, customScalarAdapters, value.bracketFragment)
    }
}
