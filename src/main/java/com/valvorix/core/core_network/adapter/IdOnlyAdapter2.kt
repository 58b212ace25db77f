/*
 * Reads and writes a TeamLoanOut whose only field is a required string id. fromJson loops over
 * names until selectName stops matching, then fails through missingField when no id was read.
 * toJson emits just the id pair and leaves the enclosing braces to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpQuery.TeamLoanOut

internal object IdOnlyAdapter2 : Adapter<TeamLoanOut> {
    private val RESPONSE_NAMES = listOf(
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamLoanOut {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If id appears twice, the later value replaces the earlier one.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamLoanOut(id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamLoanOut) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
