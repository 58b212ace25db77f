/*
 * Parses a MatchHomeTabDataQuery.Factoid in two passes over one JSON object: first the loop picks
 * out __typename, then the reader is rewound so BettingFactoidHolderAdapter reads the fragment
 * fields from the start. Writing follows the same shape, with __typename first and the fragment's
 * fields after it in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.BettingFactoidHolderAdapter

object TypenameAdapter4 : Adapter<MatchHomeTabDataQuery.Factoid> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Factoid {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename =StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind returns to the start of this object, so the fragment adapter sees every field,
        // including those the loop skipped; the reader must support rewinding.
        reader.rewind()
        val bettingFactoidsFragment = BettingFactoidHolderAdapter.fromJson(reader, customScalarAdapters)
        // The fragment is read before this check, so a missing __typename makes missingField throw
        // only after the fragment has been parsed.
        return MatchHomeTabDataQuery.Factoid(
            __typename = _typename ?: missingField(reader, "__typename"),
            bettingFactoidsFragment = bettingFactoidsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Factoid) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before the fragment, because its adapter writes its own fields
        // straight into the open object.
        BettingFactoidHolderAdapter.toJson(writer, customScalarAdapters, value.bettingFactoidsFragment)
    }
}
