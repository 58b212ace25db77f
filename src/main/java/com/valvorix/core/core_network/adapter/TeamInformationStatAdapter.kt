/*
 * Converts the stat object inside the data of GetTeamInformationQuery and hands its required
 * football object to StatTeamAdapter10. StatTagQueriesAdapter3 uses it for the stat key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamInformationQuery

object TeamInformationStatAdapter : Adapter<GetTeamInformationQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Stat {
        var _football: GetTeamInformationQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens the football object before StatTeamAdapter10 reads its fields and
                // closes it afterwards, so that adapter sees only the inner keys.
                0 -> _football = StatTeamAdapter10.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A stat object without football fails through missingField.
        return GetTeamInformationQuery.Stat(
            football = _football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.Stat) {
        writer.name("football")
        StatTeamAdapter10.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
