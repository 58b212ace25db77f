package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.TeamFragmentAdapter

/**
 * Maps one JSON object to IdSourceData.HomeTeam, keeping its "__typename" string and the fields
 * that TeamFragmentAdapter decodes as matchTeamInfoFragment. Reading scans the object once for the
 * type name, then rewinds so the fragment adapter can read every field from the start. Writing
 * puts __typename first and then lets the fragment adapter append its own fields without opening a
 * new object.
 */
object TypenameFragmentWithDataAdapter : Adapter<IdSourceData.HomeTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Decode a [IdSourceData.HomeTeam] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdSourceData.HomeTeam {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This step is required because the name loop has already consumed the whole object.
        // Without it, TeamFragmentAdapter would see nothing left to read.
        reader.rewind()
        val matchTeamInfoFragment = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required even though the fragment has already been decoded. If it is
        // absent, missingField throws and the parsed fragment is discarded.
        return IdSourceData.HomeTeam(
            typename = __typename ?: missingField(reader, "__typename"),
            matchTeamInfoFragment = matchTeamInfoFragment,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.HomeTeam,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same JSON object right after __typename, so the output
        // is one flat object.
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }
}
