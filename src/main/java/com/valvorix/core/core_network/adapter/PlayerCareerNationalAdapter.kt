/*
 * Reads and writes the national entry of a player's career, which carries its __typename plus the
 * fields of a fragment handled by TransferAdapter2 in the same JSON object. fromJson passes over
 * that object twice: first for __typename, then, after a rewind, for the fragment.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.TransferAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersCareerQuery

object PlayerCareerNationalAdapter : Adapter<GetPlayersCareerQuery.National> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayersCareerQuery.National {
        var _typename: String? = null
        while (true) {
            // Only __typename is picked out here; the loop stops once selectName returns anything
            // other than 0.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so the reader starts over
        reader.rewind()
        val playerCareerPeriodFragment =
            TransferAdapter2.fromJson(reader, customScalarAdapters)

        // A missing __typename is reported only after the fragment has been parsed, because this
        // check follows the second pass.
        return GetPlayersCareerQuery.National(
            typename = _typename ?: missingField(reader, "__typename"),
            playerCareerPeriodFragment = playerCareerPeriodFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersCareerQuery.National
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after __typename, with no nested
        // object around them.
        TransferAdapter2.toJson(
            writer, customScalarAdapters,
            value.playerCareerPeriodFragment
        )
    }

    private val RESPONSE_KEYS = listOf("__typename")
}
