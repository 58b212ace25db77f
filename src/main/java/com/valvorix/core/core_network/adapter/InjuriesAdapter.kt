/*
 * Converts the player object of GetPlayerInjuriesQuery between JSON and StatPlayer, whose only
 * field is the injuries list. fromJson stores the matched key in a local and then builds the
 * result. toJson writes the same key with the same element adapter, so both directions share one
 * shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object InjuriesAdapter : Adapter<GetPlayerInjuriesQuery.StatPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInjuriesQuery.StatPlayer {
        var injuries: List<GetPlayerInjuriesQuery.Injury>? = null
        while (true) {
            // Index 0 is "injuries", and any other result ends the loop; if the key repeats, the
            // later list overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> injuries = StagePeriodAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayerInjuriesQuery.StatPlayer(
            injuries = injuries ?: missingField(reader, "injuries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInjuriesQuery.StatPlayer) {
        writer.name("injuries")
        StagePeriodAdapter.obj().list().toJson(writer, customScalarAdapters, value.injuries)
    }

    private val RESPONSE_NAMES: List<String> = listOf("injuries")
}
