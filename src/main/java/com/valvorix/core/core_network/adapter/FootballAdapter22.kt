/*
 * Reads and writes the Stat selection of GetTeamMatchesTabFiltersDataQuery. Its one field,
 * football, is a required nested object handled by StatTeamAdapter9 wrapped in obj(). Only the
 * field body is processed here, and the outer braces belong to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

public object FootballAdapter22 : Adapter<GetTeamMatchesTabFiltersDataQuery.Stat> {
    private val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.Stat {
        var football: GetTeamMatchesTabFiltersDataQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around StatTeamAdapter9.
                0 -> football = StatTeamAdapter9.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // football is non-null in the result, so an absent key ends parsing through missingField.
        // missingField throws instead of falling back to a default.
        return GetTeamMatchesTabFiltersDataQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamMatchesTabFiltersDataQuery.Stat
    ) {
        writer.name("football")
        StatTeamAdapter9.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
