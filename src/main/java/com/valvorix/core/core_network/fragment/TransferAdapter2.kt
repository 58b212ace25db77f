/*
 * Converts a CareerTransfer between Apollo JSON and its Kotlin form: role, dates, transfer type,
 * value and currency, period stats, trophies, team, and two per-period stat lists. fromJson stores
 * each matched key in a nullable local and then enforces the five required keys before calling the
 * constructor; toJson writes all eleven keys in RESPONSE_NAMES order. TransferTypeAdapter handles
 * the enum, and other fragment adapters wrapped in obj(), list() and nullable() handle the nested
 * objects. Like the other adapters, it expects the reader and writer to be inside an object that
 * is already open.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

object TransferAdapter2 : Adapter<CareerTransfer> {
    /**
     * Positions 0 to 10 in this list are the branch numbers in fromJson and must stay aligned with
     * them.
     */
    private val RESPONSE_NAMES = listOf("role", "startDate", "endDate", "transferType", "transferValue", "transferCurrency", "careerPeriodStat", "trophies", "team", "statInCareerPeriodByYear", "statInCareerPeriodBySeasonName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer {
        var role: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var transferType: TransferType? = null
        var transferValue: String? = null
        var transferCurrency: String? = null
        var careerPeriodStat: CareerTransfer.CareerPeriodStat? = null
        var trophies: List<CareerTransfer.SeasonFragment>? = null
        var team: CareerTransfer.Team? = null
        var statInCareerPeriodByYear: List<CareerTransfer.Year?>? = null
        var statInCareerPeriodBySeasonName: List<SeasonStat?>? = null
        // Keys are matched in whatever order the JSON gives them, and the loop stops at the first
        // selectName result that is not a listed index.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> endDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Unlike startDate and endDate, transferType, transferValue and transferCurrency
                // are read without nullable(), which matches their required checks below.
                3 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
                4 -> transferValue = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> transferCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
                // careerPeriodStat and team accept JSON null and stay null when absent, and no
                // check below requires them.
                6 -> careerPeriodStat = PlayerStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> trophies = TournamentSeasonAdapter.obj().list().fromJson(reader, customScalarAdapters)
                8 -> team = TeamAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                // The array may be null and so may each entry, so [null,{...}] yields a
                // two-element list that starts with null.
                9 -> statInCareerPeriodByYear = YearAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                10 -> statInCareerPeriodBySeasonName = SeasonStatFragmentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so each absent required key throws, and the smart casts
        // let the values pass to non-null constructor parameters; an empty trophies array still
        // passes.
        if (role == null) missingField(reader, "role")
        if (transferType == null) missingField(reader, "transferType")
        if (transferValue == null) missingField(reader, "transferValue")
        if (transferCurrency == null) missingField(reader, "transferCurrency")
        if (trophies == null) missingField(reader, "trophies")
        return CareerTransfer(
            role,
            startDate,
            endDate,
            transferType,
            transferValue,
            transferCurrency,
            careerPeriodStat,
            trophies,
            team,
            statInCareerPeriodByYear,
            statInCareerPeriodBySeasonName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer) {
        // All eleven keys are written unconditionally, and nullable adapters emit JSON null for
        // null values, so the output always carries every key.
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("startDate")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
        writer.name("transferType")
        TransferTypeAdapter.toJson(writer, customScalarAdapters, value.transferType)
        writer.name("transferValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferValue)
        writer.name("transferCurrency")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferCurrency)
        writer.name("careerPeriodStat")
        PlayerStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.careerPeriodStat)
        writer.name("trophies")
        TournamentSeasonAdapter.obj().list().toJson(writer, customScalarAdapters, value.trophies)
        writer.name("team")
        TeamAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("statInCareerPeriodByYear")
        YearAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statInCareerPeriodByYear)
        writer.name("statInCareerPeriodBySeasonName")
        SeasonStatFragmentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statInCareerPeriodBySeasonName)
    }
}
