/*
 * Reads the TournamentExtra selection of GetTagTeamTransfersQuery, whose content depends on the
 * object's runtime type. fromJson first extracts __typename and tests it against TagPersonExtra.
 * On a match, it rewinds and parses the conditional part through DateDeathAdapter2. toJson writes
 * __typename and adds the conditional fields only when they are present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

public object `TypenameAdapter` : Adapter<GetTagTeamTransfersQuery.TournamentExtra> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.TournamentExtra {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var onTagPersonExtra: GetTagTeamTransfersQuery.DateDeath? = null
        // A missing __typename throws IllegalStateException here, before any type check, because
        // the condition below needs a non-null type name.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The test also receives the false variables and deferred fragment identifiers from
        // customScalarAdapters. For example, __typename "TagPersonExtra" passes and fills
        // onTagPersonExtra, while any type outside the possible types leaves it null.
        if (possibleTypes("TagPersonExtra").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onTagPersonExtra = DateDeathAdapter2.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
        }

        return GetTagTeamTransfersQuery.TournamentExtra(
            __typename = __typename,
            onTagPersonExtra = onTagPersonExtra
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.TournamentExtra
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onTagPersonExtra adds no fields, which matches a non-matching type on the read
        // side.
        if (value.onTagPersonExtra != null) {
            DateDeathAdapter2.toJson(writer, customScalarAdapters, value.onTagPersonExtra)
        }
    }
}
