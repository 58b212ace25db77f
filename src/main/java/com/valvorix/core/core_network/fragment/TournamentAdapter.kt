/*
 * Holds two adapters for tournament-related fragment models. TournamentAdapter maps a season with
 * a name, a short name and a required nested tournament object. TournamentAdapter6 maps a
 * tournament link in which only name is required, while url and tag may be null. Both adapters
 * read keys in any order through selectName and write them back in list order. Both hand nested
 * objects to other adapters wrapped with obj().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TournamentAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Season> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
      "shortName",
      "tournament"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchTeamsFriendlyStandingsFragment.Season {
        var name: String? = null
        var shortName: String? = null
        var tournament: MatchTeamsFriendlyStandingsFragment.Tournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() is used here without buffering, and it hands the nested tournament object
                // to TeamShortFragmentAdapter.
                2 -> tournament =
                        TeamShortFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required and checked in list order, so the first absent field is
        // the one reported.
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
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        TeamShortFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}

object TournamentAdapter6 : Adapter<TournamentFragment.TournamentLink> {
    /**
     * Positions in this list drive the when below: 0 is url, 1 is name, 2 is tag.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.TournamentLink {
        var url: String? = null
        var name: String? = null
        var tag: TournamentTagExtraFragment.Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, so a null url passes through. An
                // absent key also leaves url null.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() maps the nested tag object, and nullable() lets a JSON null through.
                // Either way, tag ends up null when the key is absent or its value is null.
                2 -> tag = TournamentTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is the only field checked. url and tag may be null in the built link.
        if (name == null) {
            missingField(reader, "name")
        }
        // The arguments are positional, so their order must match the TournamentLink constructor:
        // url, name, tag.
        return TournamentFragment.TournamentLink(url, name, tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentFragment.TournamentLink,
    ) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TournamentTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
