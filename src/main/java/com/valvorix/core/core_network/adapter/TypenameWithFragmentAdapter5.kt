/*
 * Reads and writes the away team last-five object of IdSourceData, which is made of a required
 * __typename and the fields of a last-five fragment taken from the same JSON object. Both the
 * typename pass and the fragment pass read the full object, the second after a rewind, so the
 * order of these two steps in fromJson matters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.LastFiveAdapter

object TypenameWithFragmentAdapter5 : Adapter<IdSourceData.AwayTeamLastFive> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.AwayTeamLastFive {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The object has already been read once, so this second pass needs a buffered reader. This
        // adapter must therefore be used through obj(true).
        val matchTeamLastFiveMatchesFragment = LastFiveAdapter.fromJson(reader, customScalarAdapters)
        return IdSourceData.AwayTeamLastFive(
            typename = typename ?: missingField(reader, "__typename"), matchTeamLastFiveMatchesFragment = matchTeamLastFiveMatchesFragment
        )
    }

    /**
     * toJson mirrors fromJson without a rewind: __typename comes first, then the fragment writes
     * its own keys into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.AwayTeamLastFive) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LastFiveAdapter.toJson(writer, customScalarAdapters, value.matchTeamLastFiveMatchesFragment)
    }
}
