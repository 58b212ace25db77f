/*
 * Parses an away-team object in two passes over the same JSON object. The first pass reads only
 * __typename; after a rewind, the second reads every field again through TeamFragmentAdapter. The
 * reader must support rewind, which holds when the object was buffered beforehand, for example by
 * an obj(true) wrapper. toJson writes __typename and then lets the fragment adapter add its fields
 * to the same object, with no nested object between them.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.TeamFragmentAdapter

internal object TypenameAndFragmentAdapter5 : Adapter<IdSourceData.AwayTeam> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): IdSourceData.AwayTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val matchTeamInfoFragment = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the fragment has parsed. A missing typename still
        // throws, but only once TeamFragmentAdapter has run.
        return IdSourceData.AwayTeam(
            typename = typename ?: missingField(reader, "__typename"),
            matchTeamInfoFragment = matchTeamInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.AwayTeam
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }
}
