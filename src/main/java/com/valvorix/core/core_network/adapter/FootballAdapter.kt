/*
 * Holds two small adapters for nested football wrappers. FootballAdapter reads the player
 * positions query's stat object, in which football must be present. TeamShortTeaserFootballAdapter
 * reads the team teaser's football object, in which stat_team may be absent or null. Both follow
 * the same pattern: they loop over the object's keys with selectName until it gives no listed
 * index, then build the model, and toJson writes the keys in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerPositionsQuery
import com.apollographql.apollo.api.nullable
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery.Football
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery.StatTeam

/**
 * Stat wrapper holding one required football object, parsed by StatPlayerAdapter9.
 */
internal object FootballAdapter : Adapter<GetPlayerPositionsQuery.Stat> {
    /**
     * Index 0 is the only accepted key, and any other result from selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerPositionsQuery.Stat {
        var football: GetPlayerPositionsQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerAdapter9.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField does not return, so football is known to be non-null for the constructor
        // after this check. An object lacking the key fails here instead of producing a Stat with
        // no football.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetPlayerPositionsQuery.Stat(football = football)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerPositionsQuery.Stat,
    ) {
        writer.name("football")
        StatPlayerAdapter9.obj().toJson(writer, customScalarAdapters, value.football)
    }
}

/**
 * Unlike FootballAdapter above, this adapter is public and has no required field, so an empty
 * object parses to Football(statTeam = null).
 */
object TeamShortTeaserFootballAdapter : Adapter<Football> {
    private val RESPONSE_NAMES = listOf(
        "stat_team"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var statTeam: StatTeam? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets an explicit JSON null for stat_team come through as null instead of
            // reaching TeaserHolderAdapter.
            0 -> statTeam = TeaserHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return Football(
          statTeam = statTeam
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football
    ) {
        // stat_team is always written, as a JSON null when statTeam is null.
        writer.name("stat_team")
        TeaserHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.statTeam)
      }
}
