/*
 * Maps MatchTeamsNextMatchFragment.Away to and from a JSON object with one optional key, "team",
 * whose nested object is decoded by TypenameFragmentAdapter24.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamHolderAdapter : Adapter<MatchTeamsNextMatchFragment.Away> {

    private val RESPONSE_NAMES = listOf("team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsNextMatchFragment.Away {
        var team: MatchTeamsNextMatchFragment.AwayTeam? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the team object so the inner adapter can re-read it. nullable()
            // lets a JSON null team through as null, and a missing key also leaves team null.
            0 -> team = TypenameFragmentAdapter24.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return MatchTeamsNextMatchFragment.Away(
          team = team
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchTeamsNextMatchFragment.Away
    ) {
        writer.name("team")
        // This uses the same wrapping as reading, so a null team is written as JSON null.
        TypenameFragmentAdapter24.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
