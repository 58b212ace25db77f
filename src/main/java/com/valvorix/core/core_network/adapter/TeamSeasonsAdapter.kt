/*
 * Maps the object holding "teamSeasons" to StatTeam, reading the array element by element through
 * NameYearSeasonsAdapter. The wrapper chain obj().nullable().list().nullable() is the same in
 * fromJson and toJson, which keeps the two directions symmetric.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery.TeamSeason
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery.StatTeam

public object TeamSeasonsAdapter : Adapter<StatTeam> {
    private val RESPONSE_KEYS: List<String> = listOf("teamSeasons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeam {
        // Stays null both when "teamSeasons" is absent and when it is JSON null. StatTeam receives
        // it either way, with no missingField check.
        var teamSeasons: List<TeamSeason?>? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // Both the list itself and each season in it may be null, hence
                // List<TeamSeason?>?.
                0 -> teamSeasons =
                    NameYearSeasonsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StatTeam(teamSeasons = teamSeasons)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatTeam) {
        writer.name("teamSeasons")
        // A null teamSeasons is written as JSON null, and each null element is written as null in
        // its place in the array.
        NameYearSeasonsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.teamSeasons)
    }
}
