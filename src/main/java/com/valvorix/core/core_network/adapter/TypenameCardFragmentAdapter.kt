/*
 * Converts a CurrentNational value, which pairs a __typename with a
 * HomeTournamentAndSeasonFragment read from the same JSON object. fromJson reads __typename first,
 * rewinds, and passes the whole object to HomeTournamentTeamSeasonAdapter. toJson writes
 * __typename and lets that adapter add its fields to the same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment
import com.valvorix.core.core_network.fragment.HomeTournamentTeamSeasonAdapter

public object TypenameCardFragmentAdapter : Adapter<GetPlayerSeasonsForStatQuery.CurrentNational> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerSeasonsForStatQuery.CurrentNational {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets the fragment adapter see every field of the object again, __typename
        // included; the reader must support rewind.
        reader.rewind()
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment =
            HomeTournamentTeamSeasonAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment read, so a fragment error surfaces before a missing
        // __typename would.
        requireNotNull(typename) { missingField(reader, "__typename") }
        return GetPlayerSeasonsForStatQuery.CurrentNational(typename, homeTournamentAndSeasonFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.CurrentNational
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // There is no beginObject or endObject here, because the fragment's fields go into the
        // object that the caller opened.
        HomeTournamentTeamSeasonAdapter.toJson(writer, customScalarAdapters, value.homeTournamentAndSeasonFragment)
    }
}
