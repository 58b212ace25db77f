/*
 * Reads and writes GetTeamTransferWindowsQuery.Football, keeping one optional nested object from
 * the JSON key stat_team in the property statTeam. TransferWindowsAdapter handles the inner
 * fields. obj() opens and closes that object without buffering it, and nullable() passes a JSON
 * null through as null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery

object StatTeamOptionalAdapter : Adapter<GetTeamTransferWindowsQuery.Football> {
    private val fieldNames = listOf("stat_team")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamTransferWindowsQuery.Football {
        var _statTeam: GetTeamTransferWindowsQuery.StatTeam? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _statTeam =
                        TransferWindowsAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        return GetTeamTransferWindowsQuery.Football(
            statTeam = _statTeam,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTransferWindowsQuery.Football,
    ) {
        // The JSON key is stat_team, not the property name statTeam. toJson and fieldNames must
        // use the same spelling for a written value to be read back.
        writer.name("stat_team")
        TransferWindowsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.statTeam)
    }
}
