/*
 * Reads the ItemStatObject of GetTagTeamHeaderDataByIdQuery, whose contents depend on its runtime
 * type. __typename is read first. Only when it matches the possible types for "statTeam" is the
 * object rewound and parsed by TeamAdapter into onStatTeam; otherwise onStatTeam stays null.
 * toJson writes __typename and adds TeamAdapter's fields only when onStatTeam is set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object TypenameStatTeamAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.ItemStatObject> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.ItemStatObject {
        var __typename: String? = null
        var onStatTeam: GetTagTeamHeaderDataByIdQuery.Team? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the fragment adapters above, a missing __typename fails through check with an
        // IllegalStateException, because the type condition below cannot be tested without it.
        check(__typename != null) {
            "__typename was not found"
        }

        val condition = __typename
        // evaluate tests __typename against the type condition, using falseVariables and
        // deferredFragmentIdentifiers from customScalarAdapters. Example: "statTeam" fills
        // onStatTeam, while any other typename leaves it null.
        if (possibleTypes("statTeam").evaluate(customScalarAdapters.falseVariables, condition, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewind happens only on the matching path; a non-matching object is never re-read.
            reader.rewind()
            onStatTeam = TeamAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagTeamHeaderDataByIdQuery.ItemStatObject(
          __typename = __typename,
          onStatTeam = onStatTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.ItemStatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The local copy lets the null check narrow the type. When onStatTeam is null, only
        // __typename is written.
        val opt0 = value.onStatTeam
        if (opt0 != null) {
            TeamAdapter.toJson(writer, customScalarAdapters, opt0)
        }
    }

}
