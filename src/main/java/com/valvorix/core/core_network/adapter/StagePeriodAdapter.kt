/*
 * Converts one "Injury" entry of the player-injuries query between JSON and its model: a type, a
 * day count, a start date, an optional end date, a games count and an optional team. fromJson
 * gathers the six fields in whatever order they arrive, then requires type, days, startDate and
 * games. toJson writes all six in list order, without enclosing braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object StagePeriodAdapter : Adapter<GetPlayerInjuriesQuery.Injury> {
    private val RESPONSE_NAMES =
        listOf(
            "type",
            "days",
            "startDate",
            "endDate",
            "games",
            "team",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerInjuriesQuery.Injury {
        // These locals become non-null only through the checks after the loop; a null here means
        // the key has not been read yet.
        var type: String? = null
        var days: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var games: Int? = null
        var team: GetPlayerInjuriesQuery.Team? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> days = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                // endDate uses NullableStringAdapter and is not checked later, so an injury with
                // no end date, or with a JSON null end date, parses with endDate null.
                3 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> games = IntAdapter.fromJson(reader, customScalarAdapters)
                // team is a nested object parsed by LogoAdapter2. obj() handles its braces, and
                // nullable() turns a JSON null into a null team.
                5 -> team = LogoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (type == null) missingField(reader, "type")
        if (days == null) missingField(reader, "days")
        if (startDate == null) missingField(reader, "startDate")
        // endDate and team have no check here, so they are the only fields allowed to be null.
        if (games == null) missingField(reader, "games")
        return GetPlayerInjuriesQuery.Injury(
            type = type,
            days = days,
            startDate = startDate,
            endDate = endDate,
            games = games,
            team = team,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerInjuriesQuery.Injury,
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("days")
        IntAdapter.toJson(writer, customScalarAdapters, value.days)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("games")
        IntAdapter.toJson(writer, customScalarAdapters, value.games)
        writer.name("team")
        LogoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
