/*
 * Converts the single boolean field "active" of an ActiveFlag between JSON and the model. fromJson
 * reads values until selectName stops returning 0, then builds the object, and toJson writes the
 * same field back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object ActiveFlagAdapter : Adapter<GetTeamLineUpLoanPlayersQuery.ActiveFlag> {

    private val RESPONSE_NAMES = listOf("active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.ActiveFlag {
        var active: Boolean? = null

        while (true) {
          // Index 0 matches "active" and any other result ends the loop, so a repeated "active"
          // key overwrites the earlier value.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A response without "active" is rejected through missingField rather than being read as
        // false.
        return GetTeamLineUpLoanPlayersQuery.ActiveFlag(
            active = active ?: missingField(reader, "active")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamLineUpLoanPlayersQuery.ActiveFlag
    ) {

        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
