/*
 * Converts GetPlayerSeasonsForStatQuery.CurrentClub between JSON and its model: a __typename plus
 * the fields of a fragment handled by HomeTournamentTeamSeasonAdapter. Reading makes two passes
 * over one object: a scan for __typename, then a rewind so the fragment adapter starts from the
 * first key. Writing emits __typename and then the fragment's own keys into the same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery
import com.valvorix.core.core_network.fragment.HomeTournamentTeamSeasonAdapter

object WrapperFragmentAdapter : Adapter<GetPlayerSeasonsForStatQuery.CurrentClub> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerSeasonsForStatQuery.CurrentClub {
        var typename: String? = null
        // Any selectName result other than 0 ends the scan; if __typename is repeated, the later
        // value replaces the earlier one.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        val homeTournamentAndSeasonFragment = HomeTournamentTeamSeasonAdapter.fromJson(reader, customScalarAdapters)

        return GetPlayerSeasonsForStatQuery.CurrentClub(
            typename = typename ?: missingField(reader, "__typename"),
            homeTournamentAndSeasonFragment = homeTournamentAndSeasonFragment,
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.CurrentClub
    ) {
        val typename = value.typename
        val homeTournamentAndSeasonFragment = value.homeTournamentAndSeasonFragment
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        // No name is written before the fragment, so its keys sit beside __typename instead of
        // under a nested key, which is the layout fromJson expects when it rewinds.
        HomeTournamentTeamSeasonAdapter.toJson(writer, customScalarAdapters, homeTournamentAndSeasonFragment)
    }

    private val FIELD_NAMES =
        listOf(
            "__typename"
        )
}
