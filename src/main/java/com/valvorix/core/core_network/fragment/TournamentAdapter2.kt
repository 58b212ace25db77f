/*
 * Decodes NewsContentFragment.StructuredDescription from one JSON object. fromJson reads
 * __typename, rewinds, and lets DefaultValuesAdapter parse the same object into
 * localizedSbFragment. toJson writes the typename and then lets DefaultValuesAdapter add its keys,
 * so the output stays one flat object rather than a nested one.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TournamentAdapter2 : Adapter<NewsContentFragment.StructuredDescription> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsContentFragment.StructuredDescription {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object again
        reader.rewind()
        val localizedSbFragment = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws via missingField, so every StructuredDescription that is
        // returned has a typename alongside its fragment.
        return NewsContentFragment.StructuredDescription(
            typename = typename ?: missingField(reader, "__typename"),
            localizedSbFragment = localizedSbFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsContentFragment.StructuredDescription,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.localizedSbFragment)
    }
}
