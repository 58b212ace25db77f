/*
 * Converts a friendly standing's season between JSON and MatchTeamsFriendlyStandingsFragment
 * models through four nested adapters: the outer one handles the season, TournamentAdapter its
 * tournament, TagAdapter the tournament's tag and TitleAdapter the tag's title. Each fromJson
 * collects the fields it knows into local variables and then builds the model, failing through
 * missingField when a required field never appeared. Each toJson writes names in RESPONSE_NAMES
 * order and leaves the object braces to the caller, which is why every nested call goes through
 * obj(). Only tournament.tag and title.defaultValue may be null.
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

/**
 * The season of a friendly standing in MatchTeamsFriendlyStandingsFragment:
 * `season { name shortName tournament { id name tag { id title { defaultValue } } } }`.
 */
object FriendlyStandingSeasonAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Season> {
    /**
     * The order matters because selectName returns a position in this list, which the when
     * branches below match by index.
     */
    private val RESPONSE_NAMES = listOf("name", "shortName", "tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Season {
        var name: String? = null
        var shortName: String? = null
        var tournament: MatchTeamsFriendlyStandingsFragment.Tournament? = null
        // Fields may arrive in any order; any index other than 0, 1 or 2 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() begins and ends the nested tournament object, so TournamentAdapter only
                // deals with the fields inside it.
                2 -> tournament = TournamentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: a season object with name and tournament but no shortName reaches missingField
        // for shortName, and the parse fails instead of building a Season.
        return MatchTeamsFriendlyStandingsFragment.Season(
            name = name ?: missingField(reader, "name"),
            shortName = shortName ?: missingField(reader, "shortName"),
            tournament = tournament ?: missingField(reader, "tournament"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Season) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        TournamentAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
    }

    /**
     * Handles the tournament nested in a season: a required id and name plus an optional tag.
     */
    private object TournamentAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Tournament> {
        private val RESPONSE_NAMES = listOf("id", "name", "tag")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Tournament {
            var id: String? = null
            var name: String? = null
            var tag: MatchTeamsFriendlyStandingsFragment.Tag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null for tag is taken by nullable() and leaves tag null without
                    // calling TagAdapter.
                    2 -> tag = TagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // tag gets no missingField check, so both an explicit null and an absent tag give a
            // Tournament whose tag is null.
            return MatchTeamsFriendlyStandingsFragment.Tournament(
                id = id ?: missingField(reader, "id"),
                name = name ?: missingField(reader, "name"),
                tag = tag,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Tournament) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("tag")
            TagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        }
    }

    private object TagAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Tag> {
        private val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Tag {
            var id: String? = null
            var title: MatchTeamsFriendlyStandingsFragment.Title? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the tournament's tag, title has no nullable() wrapper and is required
                    // below.
                    1 -> title = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MatchTeamsFriendlyStandingsFragment.Tag(
                id = id ?: missingField(reader, "id"),
                title = title ?: missingField(reader, "title"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Tag) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            TitleAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        }
    }

    private object TitleAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Title> {
        private val RESPONSE_NAMES = listOf("defaultValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Title {
            var defaultValue: String? = null
            // Single-name form of the loop: it keeps reading while the next recognised name is
            // defaultValue and stops on any other result.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            // No missingField check here: an absent defaultValue and an explicit null both yield a
            // Title holding null.
            return MatchTeamsFriendlyStandingsFragment.Title(defaultValue = defaultValue)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Title) {
            writer.name("defaultValue")
            // A null defaultValue is written as JSON null, so the field name still appears in the
            // output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
        }
    }
}
