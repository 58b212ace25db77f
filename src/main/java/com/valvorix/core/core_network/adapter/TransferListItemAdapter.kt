/*
 * Converts one transfer entry of GetTagTeamTransfersQuery between JSON and ListItem. fromJson
 * reads nine known names into local variables: scalars go through the string adapters and the
 * transfer kind goes through TransferTypeAdapter. The three nested objects go through their own
 * adapters wrapped in obj().nullable(). Only after the object ends does it check the four required
 * fields. toJson writes all nine names back in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

/**
 * One transfer of a team's careers list: dates, occupation, type, value and currency, the player,
 * the team (team) and the other side (teamOut). occupation, the type, value and currency are
 * required.
 */
internal object TransferListItemAdapter : Adapter<GetTagTeamTransfersQuery.ListItem> {
    /**
     * Each name's position is its case number in fromJson, from startDate at 0 through teamOut at
     * 8, so the list and the cases must change together.
     */
    private val RESPONSE_NAMES = listOf(
        "startDate", "endDate", "occupation", "transferType", "transferValue", "transferCurrency", "player", "team", "teamOut"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.ListItem {
        var startDate: String? = null
        var endDate: String? = null
        var occupation: String? = null
        var transferType: TransferType? = null
        var transferValue: String? = null
        var transferCurrency: String? = null
        var player: GetTagTeamTransfersQuery.PlayerData? = null
        var team: GetTagTeamTransfersQuery.Team? = null
        var teamOut: GetTagTeamTransfersQuery.TagFields? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter lets startDate and endDate be JSON null, and an absent
                // date also stays null.
                0 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // occupation, transferValue and transferCurrency use StringAdapter without
                // nullable(); if any of them is absent, the check after the loop catches it.
                2 -> occupation = StringAdapter.fromJson(reader, customScalarAdapters)
                // TransferTypeAdapter produces the TransferType value and is not wrapped in
                // nullable(), which matches the required check made later.
                3 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
                4 -> transferValue = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> transferCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each nested object is optional: nullable() maps JSON null to null, and obj()
                // handles the object's braces around the inner adapter.
                6 -> player = PlayerDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> team = TeamAdapter9.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> teamOut = TagFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Required fields are checked in argument order, so an item lacking both transferType and
        // transferCurrency throws for transferType; the dates, player, team and teamOut may stay
        // null.
        return GetTagTeamTransfersQuery.ListItem(
            startDate = startDate,
            endDate = endDate,
            occupation = occupation ?: missingField(reader, "occupation"),
            transferType = transferType ?: missingField(reader, "transferType"),
            transferValue = transferValue ?: missingField(reader, "transferValue"),
            transferCurrency = transferCurrency ?: missingField(reader, "transferCurrency"),
            player = player,
            team = team,
            teamOut = teamOut,
        )
    }

    /**
     * Writes every name even when its value is null, so the output always holds all nine keys in
     * RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.ListItem) {
        writer.name("startDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("occupation")
        StringAdapter.toJson(writer, customScalarAdapters, value.occupation)
        writer.name("transferType")
        TransferTypeAdapter.toJson(writer, customScalarAdapters, value.transferType)
        writer.name("transferValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferValue)
        writer.name("transferCurrency")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferCurrency)
        writer.name("player")
        PlayerDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        TeamAdapter9.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("teamOut")
        TagFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teamOut)
    }
}
