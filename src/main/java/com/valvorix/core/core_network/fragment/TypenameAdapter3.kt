/*
 * Decodes a standing total by reading __typename first, then passing the same object to
 * TotalMatchesAdapter for the fragment's own fields. Because of the rewind, the reader passed in
 * must be able to return to the start of the current object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter3 : Adapter<TeamStandingFragment.Total> {

    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamStandingFragment.Total {
        var __typename: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // The fragment result is not null-checked here, because TotalMatchesAdapter itself returns
        // a value or throws.
        val __standingLineWithTotalFragment = TotalMatchesAdapter.fromJson(reader, customScalarAdapters)
        return TeamStandingFragment.Total(
            typename = __typename ?: throw missingField(reader, "__typename"),
            standingLineWithTotalFragment = __standingLineWithTotalFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamStandingFragment.Total,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its fields into the same JSON object right after __typename, with no
        // nested object of its own, matching how fromJson reads them.
        TotalMatchesAdapter.toJson(writer, customScalarAdapters, value.standingLineWithTotalFragment)
    }
}
