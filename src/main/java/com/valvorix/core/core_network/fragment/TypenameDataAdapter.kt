/*
 * Reads and writes an away team as its __typename plus an embedded MatchTeamLiteDataFragment taken
 * from the same JSON object. Reading scans the object once for __typename, rewinds, and lets
 * TeamFragmentAdapter2 read it again; writing emits __typename followed by the fragment's fields
 * inside the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameDataAdapter : Adapter<AwayTeamFragment.Away> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AwayTeamFragment.Away {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The fragment is read for any typename, with no type condition; the __typename check
        // below runs only after this read.
        val matchTeamLiteDataFragment: MatchTeamLiteDataFragment =
            TeamFragmentAdapter2.fromJson(reader, customScalarAdapters)

        // missingField throws, so the !! below never sees null.
        if (typename == null) missingField(reader, "__typename")

        return AwayTeamFragment.Away(
            typename = typename!!,
            matchTeamLiteDataFragment = matchTeamLiteDataFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AwayTeamFragment.Away,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamFragmentAdapter2.toJson(writer, customScalarAdapters, value.matchTeamLiteDataFragment)
    }
}
