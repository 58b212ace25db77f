/*
 * Reads the TeamsPromotion of GetMatchTableTabDataQuery, a JSON object that mixes __typename with
 * the fields of a fragment. The loop reads __typename alone. After a rewind to the object's start,
 * HomeAwayAdapter parses the same object into matchTeamsTournamentPromotionFragment. Here the JSON
 * key __typename maps to the Kotlin property typename. toJson writes that key and then lets
 * HomeAwayAdapter add its fields flat in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter

internal object TypenameFragmentTeamsPromotionAdapter : Adapter<GetMatchTableTabDataQuery.TeamsPromotion> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.TeamsPromotion {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        // HomeAwayAdapter starts over at the object's first key; without the rewind it would find
        // the object already exhausted.
        val matchTeamsTournamentPromotionFragment = HomeAwayAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after HomeAwayAdapter has parsed the object, so an error inside the
        // fragment would surface before a missing __typename does. missingField throws, making
        // typename non-null below.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return GetMatchTableTabDataQuery.TeamsPromotion(
          typename = typename,
          matchTeamsTournamentPromotionFragment = matchTeamsTournamentPromotionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.TeamsPromotion) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        HomeAwayAdapter.toJson(writer, customScalarAdapters, value.matchTeamsTournamentPromotionFragment)
    }
}
