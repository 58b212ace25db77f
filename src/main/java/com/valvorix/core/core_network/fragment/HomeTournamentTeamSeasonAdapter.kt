/*
 * Converts a HomeTournamentAndSeasonFragment to and from GraphQL response JSON, with its single
 * nullable season object handled by SeasonsFragmentAdapter. fromJson reads names until none match
 * its one key, and toJson writes that key followed by the nested object, or null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HomeTournamentTeamSeasonAdapter : Adapter<HomeTournamentAndSeasonFragment> {

    /**
     * The position in this list is the index that selectName returns, so index 0 means
     * homeTournamentTeamSeasonRaw.
     */
    private val RESPONSE_KEYS = listOf("homeTournamentTeamSeasonRaw")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTournamentAndSeasonFragment {
        var homeTournamentTeamSeasonRaw: HomeTournamentAndSeasonFragment.HomeTournamentTeamSeasonRaw? =
            null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The nullable wrapper lets a JSON null through as a Kotlin null, and the field
                // simply stays null when the key is absent.
                0 -> homeTournamentTeamSeasonRaw =
                    SeasonsFragmentAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return HomeTournamentAndSeasonFragment(
            homeTournamentTeamSeasonRaw = homeTournamentTeamSeasonRaw
        )
    }

    /**
     * Writes the field even when it is null, so the output always contains the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTournamentAndSeasonFragment) {
        writer.name("homeTournamentTeamSeasonRaw")
        SeasonsFragmentAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.homeTournamentTeamSeasonRaw
        )
    }
}
