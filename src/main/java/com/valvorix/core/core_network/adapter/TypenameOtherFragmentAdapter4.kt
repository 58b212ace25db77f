/*
 * Converts GetTournamentsRecommendationsQuery.InternationalClubTournament to and from JSON. The
 * adapter captures __typename itself and leaves all other fields to TournamentFragmentAdapter,
 * which reads the same object again after a rewind and writes its fields after __typename.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery
import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter

/**
 * InternationalClubTournament is __typename plus the tournament info fragment, which is always
 * read whatever the type.
 */
public object TypenameOtherFragmentAdapter4 : Adapter<GetTournamentsRecommendationsQuery.InternationalClubTournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsRecommendationsQuery.InternationalClubTournament {
        var __typename: String? = null
        while (true) {
            // Only index 0, __typename, is kept; the first other name ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Returns to the start of the object; otherwise the fragment adapter would begin wherever
        // the name scan stopped.
        reader.rewind()
        val tagTournamentInfoFragment =
            TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The fragment goes in as the second positional argument; a missing __typename makes
        // missingField throw after the fragment was read.
        return GetTournamentsRecommendationsQuery.InternationalClubTournament(
            typename = __typename ?: missingField(reader, "__typename"),
            tagTournamentInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentsRecommendationsQuery.InternationalClubTournament
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Written unconditionally, matching fromJson, which always fills the fragment.
        TournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTournamentInfoFragment)
    }
}
