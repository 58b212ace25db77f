/*
 * Converts an ImageQueries.TypenameMetaData to and from JSON. The object carries __typename, and
 * its remaining fields form the value that LineupFragmentAdapter reads and writes as
 * matchWidgetTeamDetailFragment. The reader must already be inside that object, since the rewind
 * returns to its start for the second pass.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameMetaAdapter : Adapter<ImageQueries.TypenameMetaData> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.TypenameMetaData {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        // After the rewind, LineupFragmentAdapter reads the object from its first key, including
        // __typename again, and its result is kept as matchWidgetTeamDetailFragment.
        val matchWidgetTeamDetailFragment = LineupFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Because it follows the fragment pass, this check raises missingField for an object
        // without __typename only after LineupFragmentAdapter has finished.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return ImageQueries.TypenameMetaData(
            typename = typename,
            matchWidgetTeamDetailFragment = matchWidgetTeamDetailFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ImageQueries.TypenameMetaData,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LineupFragmentAdapter.toJson(writer, customScalarAdapters,
            value.matchWidgetTeamDetailFragment)
    }
}
