/*
 * Reads and writes GetTeamTransferWindowsQuery.StatTeam, whose only field is a required list of
 * transfer window objects. fromJson reads that array through obj(true), which buffers each element
 * object in memory before TypenameMetaAdapter reads it, and throws through missingField when the
 * field is absent. writeValue writes the list back under the same name using TypenameMetaAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery

object TransferWindowsAdapter :
    com.apollographql.apollo.api.Adapter<GetTeamTransferWindowsQuery.StatTeam> {
    private val RESPONSE_NAMES = listOf("transferWindows")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTeamTransferWindowsQuery.StatTeam {
        var transferWindows: List<GetTeamTransferWindowsQuery.TransferWindow>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    transferWindows =
                        TypenameMetaAdapter.obj(true).list()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only an absent field fails here; an empty array gives a StatTeam with an empty list.
        transferWindows ?: com.apollographql.apollo.api.missingField(reader, "transferWindows")
        return GetTeamTransferWindowsQuery.StatTeam(transferWindows)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamTransferWindowsQuery.StatTeam,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamTransferWindowsQuery.StatTeam,
    ) {
        // The field name is written first, followed by the whole list as one JSON array with one
        // object per window.
        writer.name("transferWindows")
        TypenameMetaAdapter.obj(true).nullable().list().toJson(
                writer,
                customScalarAdapters,
                value.transferWindows,
            )
    }
}
