package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.FootballValue
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.StatTeam

/**
 * Only stat_team is read. selectName passes over any other key in the object.
 */
object FootballValueAdapter : Adapter<FootballValue> {
    private val RESPONSE_NAMES = listOf(
        "stat_team"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballValue {
        var statTeam: StatTeam? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // stat_team may be absent or null. Either way statTeam stays null instead of failing.
            0 -> statTeam = TagTypeCareersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return FootballValue(
          statTeam = statTeam
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballValue
    ) {
        // The key is always written, holding JSON null when statTeam is null.
        writer.name("stat_team")
        TagTypeCareersAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.statTeam)
      }
}
