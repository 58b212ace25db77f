/*
 * Reads and writes a recommendation list that groups three kinds of tournament entries:
 * tournaments, international club tournaments and international team tournaments. Each of the
 * three keys holds a nullable JSON array, and each array's elements go through their own fragment
 * adapter. fromJson fills only the lists whose keys it meets, so any of them may end up null.
 * toJson writes all three keys every time, whether or not they are null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery.InternationalClubTournament
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery.InternationalTeamsTournament
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery.RecommendationList
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery.Tournament

object RecommendationItemAdapter : Adapter<RecommendationList> {
    /**
     * fromJson matches on positions 0, 1 and 2 in this list. For example, the key
     * "internationalClubTournaments" gives 1 and is routed to TypenameOtherFragmentAdapter4.
     */
    private val RESPONSE_NAMES = listOf(
        "tournaments",
        "internationalClubTournaments",
        "internationalTeamsTournaments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationList {
        var tournaments: List<Tournament>? = null
        var internationalClubTournaments: List<InternationalClubTournament>? = null
        var internationalTeamsTournaments: List<InternationalTeamsTournament>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The true argument to obj selects the buffered form of the object adapter for each
            // element. list() applies that adapter to every array element, and nullable() lets the
            // whole array be null.
            0 -> tournaments = TypenameWithFragmentAdapter4.obj(
                    true).list().nullable().fromJson(reader, customScalarAdapters)
            1 -> internationalClubTournaments =
                    TypenameOtherFragmentAdapter4.obj(
                    true).list().nullable().fromJson(reader, customScalarAdapters)
            2 -> internationalTeamsTournaments =
                    TypedFragmentAdapter4.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // No field goes through missingField: an absent key leaves its list null, the same as an
        // explicit null.
        return RecommendationList(
          tournaments = tournaments,
          internationalClubTournaments = internationalClubTournaments,
          internationalTeamsTournaments = internationalTeamsTournaments
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationList
    ) {
        writer.name("tournaments")
        TypenameWithFragmentAdapter4.obj(true).list().nullable().toJson(writer, customScalarAdapters,
                value.tournaments)

        writer.name("internationalClubTournaments")
        TypenameOtherFragmentAdapter4.obj(true).list().nullable().toJson(writer, customScalarAdapters,
                value.internationalClubTournaments)

        writer.name("internationalTeamsTournaments")
        TypedFragmentAdapter4.obj(true).list().nullable().toJson(writer, customScalarAdapters,
                value.internationalTeamsTournaments)
      }
}
