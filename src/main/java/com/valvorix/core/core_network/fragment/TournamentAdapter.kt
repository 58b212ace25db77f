package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Branch numbers in fromJson are positions in RESPONSE_NAMES, so the two must change together.
 */
public object TournamentAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Season> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
      "shortName",
      "tournament"
    )

    /**
     * All three keys are required. missingField throws for the first absent one, checked in the
     * order name, shortName, tournament.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchTeamsFriendlyStandingsFragment.Season {
        var name: String? = null
        var shortName: String? = null
        var tournament: MatchTeamsFriendlyStandingsFragment.Tournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                // tournament is a nested object read through an unbuffered obj() wrapper.
                2 -> tournament =
                        TeamShortFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (name == null) missingField(reader, "name")
        if (shortName == null) missingField(reader, "shortName")
        if (tournament == null) missingField(reader, "tournament")
        return MatchTeamsFriendlyStandingsFragment.Season(
        name = name,
      shortName = shortName,
      tournament = tournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchTeamsFriendlyStandingsFragment.Season,
    ) {
        // Keys go out in the same order they are listed for reading.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        TeamShortFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
