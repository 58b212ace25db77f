/*
 * Serializes the variables of GetTeamsRankStatsQuery into a JSON object that the caller has
 * already opened. seasonId is always written, while limit and attributes are written only when
 * they are Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamsRankStatsQuery
import com.valvorix.core.core_network.type.adapter.StatRankingTeamAttributeAdapter

object SeasonVariablesAdapter {
    
    fun writeVariables(
        writer: JsonWriter, 
        value: GetTeamsRankStatsQuery, 
        customScalarAdapters: CustomScalarAdapters, 
        withDefaults: Boolean
    ) {
        writer.name("seasonId")
        // seasonId is a required list of strings and is written on every call.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        // An Absent limit leaves the key out entirely. Present(null) writes an explicit JSON null
        // through NullableIntAdapter.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        
        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // For a Present value, nullable() writes null, or else list() writes an array whose
            // elements are converted by StatRankingTeamAttributeAdapter.
            StatRankingTeamAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
        }
    }
}
