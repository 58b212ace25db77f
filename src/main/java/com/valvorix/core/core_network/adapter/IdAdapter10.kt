/*
 * Maps the TeamLoanOut object of GetTeamSquadStatisticsQuery, which carries one required string
 * id, to and from JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

internal object IdAdapter10 : Adapter<GetTeamSquadStatisticsQuery.TeamLoanOut> {
    private val RESPONSE_NAMES = listOf("id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamSquadStatisticsQuery.TeamLoanOut {
        var id: String? = null
        // The loop reads keys until selectName returns anything but 0; the reader must be
        // positioned inside the object, since no beginObject is called here.
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // id is still null when the key never appeared; missingField then throws, so no
        // TeamLoanOut is returned without an id.
        if (id == null) {
            missingField(reader, "id")
        }
        return GetTeamSquadStatisticsQuery.TeamLoanOut(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSquadStatisticsQuery.TeamLoanOut,
    ) {
        writer.name("id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )

    }

}
