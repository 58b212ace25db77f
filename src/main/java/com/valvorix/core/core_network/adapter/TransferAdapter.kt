/*
 * Converts GetTagPersonHeaderDataByIdQuery.Transfer, which pairs optional incoming and outgoing
 * team objects with a required transfer type and jersey number. fromJson reads fields until the
 * object ends. Then, inside the loop's final branch, it checks the two required fields and returns
 * the Transfer. writeValue writes all four fields and emits JSON null for an absent team or
 * teamOut.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

object TransferAdapter :
    com.apollographql.apollo.api.Adapter<GetTagPersonHeaderDataByIdQuery.Transfer> {
    private val RESPONSE_NAMES = listOf("team", "teamOut", "transferType", "jerseyNumber")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTagPersonHeaderDataByIdQuery.Transfer {
        // team and teamOut have no missingField check, so each stays null whether its field is
        // absent or JSON null.
        var team: GetTagPersonHeaderDataByIdQuery.TransferTeam? = null
        var teamOut: GetTagPersonHeaderDataByIdQuery.TransferTeamOut? = null
        var transferType: com.valvorix.core.core_network.type.TransferType? = null
        var jerseyNumber: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null for the object, and obj(true) buffers a present
                // object in memory before TransferTeamAdapter reads it. TypenameFragmentAdapter41
                // below is wrapped the same way.
                0 ->
                    team =
                        TransferTeamAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 ->
                    teamOut =
                        TypenameFragmentAdapter41.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
                3 -> jerseyNumber = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    transferType ?: com.apollographql.apollo.api.missingField(reader, "transferType")
                    jerseyNumber ?: com.apollographql.apollo.api.missingField(reader, "jerseyNumber")
                    return GetTagPersonHeaderDataByIdQuery.Transfer(
                        team,
                        teamOut,
                        transferType,
                        jerseyNumber,
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.Transfer,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.Transfer,
    ) {
        writer.name("team")
        // A null team is written as JSON null rather than skipped, so the "team" name is always
        // present in the output.
        TransferTeamAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("teamOut")
        TypenameFragmentAdapter41.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.teamOut)
        writer.name("transferType")
        TransferTypeAdapter.toJson(writer, customScalarAdapters, value.transferType)
        writer.name("jerseyNumber")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
    }
}
