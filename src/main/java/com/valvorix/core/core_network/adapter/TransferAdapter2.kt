/*
 * Converts one CareerEntry of the tournament transfers query between JSON and Kotlin. fromJson
 * fills nine locals from whatever listed keys arrive, in any order, and builds the entry once the
 * reader reports no further listed name. The dates and the three nested objects (player, team and
 * teamOut) may be null. Occupation, transferType, transferValue and transferCurrency are required
 * and stop parsing through missingField when absent. toJson writes all nine keys in list order,
 * using the same adapter for each field as fromJson.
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
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

object TransferAdapter2 : Adapter<GetTagTournamentTransfersQuery.CareerEntry> {
    /**
     * The when in fromJson relies on this order: index 3 is transferType, 6 is player and 8 is
     * teamOut.
     */
    private val RESPONSE_NAMES = listOf(
        "startDate",
        "endDate",
        "occupation",
        "transferType",
        "transferValue",
        "transferCurrency",
        "player",
        "team",
        "teamOut"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.CareerEntry {
        var startDate: String? = null
        var endDate: String? = null
        var occupation: String? = null
        var transferType: TransferType? = null
        var transferValue: String? = null
        var transferCurrency: String? = null
        var player: GetTagTournamentTransfersQuery.Player? = null
        var team: GetTagTournamentTransfersQuery.Team? = null
        var teamOut: GetTagTournamentTransfersQuery.TeamOut? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> occupation = StringAdapter.fromJson(reader, customScalarAdapters)
                // TransferTypeAdapter turns the JSON value into TransferType, and how it treats an
                // unrecognised value is up to that adapter.
                3 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
                // transferValue and transferCurrency are read as plain strings with StringAdapter
                // rather than as numbers, so no numeric conversion or rounding happens here, and a
                // JSON null for either is not accepted.
                4 -> transferValue = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> transferCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj() for each nested object, so a JSON null returns
                // null without calling the nested adapter.
                6 -> player = PlayerAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> team = TeamAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> teamOut = TeamAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Named arguments are evaluated in the order written, so when several required fields are
        // missing the error names occupation first, then transferType, transferValue and
        // transferCurrency.
        return GetTagTournamentTransfersQuery.CareerEntry(
            startDate = startDate,
            endDate = endDate,
            occupation = occupation ?: missingField(reader, "occupation"),
            transferType = transferType ?: missingField(reader, "transferType"),
            transferValue = transferValue ?: missingField(reader, "transferValue"),
            transferCurrency = transferCurrency ?: missingField(reader, "transferCurrency"),
            player = player,
            team = team,
            teamOut = teamOut
        )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and each writer.name call is
     * followed by exactly one value write, as the JSON writer expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.CareerEntry) {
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
        PlayerAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        TeamAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("teamOut")
        TeamAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.teamOut)
    }
}
