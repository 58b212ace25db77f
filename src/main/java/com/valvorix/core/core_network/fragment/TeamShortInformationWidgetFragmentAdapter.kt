/*
 * Maps the team widget fragment between JSON and Kotlin models. TeamAdapter2 drives the read: it
 * loops over its eight listed names, hands nested values to RoleCareerAdapter and its private
 * adapters for average age, legionnaires, logo and tag, and checks required fields only after the
 * object ends. The tag is the one nested value read through a buffered obj(true), because
 * TagAdapter rewinds to reread the same object as TagTeamInfoFragment. toJson mirrors the read
 * order and writes field names and values without the enclosing braces.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * TeamShortInformationWidgetFragment (the squad tab's team widget: roster roles and national
 * callups, average age, legionnaires), read from the fields of the object it is spread on.
 */
object TeamAdapter2 : Adapter<TeamShortInformationWidgetFragment> {
    /**
     * A name's position in this list is the number selectName returns, so the when branches below
     * must follow this order. A new field is appended here and given its own branch.
     */
    private val RESPONSE_NAMES = listOf("id", "type", "roster", "rosterAverageAge", "legionnaires", "name", "logo", "tag")

    /**
     * Each field is collected into a nullable local as it arrives, so JSON field order does not
     * matter. A repeated field overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment {
        var id: String? = null
        var type: String? = null
        var roster: List<TeamShortInformationWidgetFragment.Roster>? = null
        var rosterAverageAge: TeamShortInformationWidgetFragment.RosterAverageAge? = null
        var legionnaires: List<TeamShortInformationWidgetFragment.Legionnaire>? = null
        var name: String? = null
        var logo: TeamShortInformationWidgetFragment.Logo? = null
        var tag: TeamShortInformationWidgetFragment.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() wrapper here, so neither the list nor its elements are
                // read as nullable. An empty array [] gives an empty list, which passes the
                // missing-field check below.
                2 -> roster = RoleCareerAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // The average-age object is required and goes through AverageAgeAdapter inside
                // obj(), which reads the object's braces.
                3 -> rosterAverageAge = AverageAgeAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> legionnaires = LegionnaireAdapter.obj().list().fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> logo = LogoAdapter.obj().fromJson(reader, customScalarAdapters)
                // tag is the only nullable field. obj(true) buffers the whole object so TagAdapter
                // can rewind over it, and nullable() turns a JSON null into a null tag.
                7 -> tag = TagAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except tag is required, and the checks run in argument order. The first null
        // among the seven makes missingField throw, so the fragment is built only when all of them
        // arrived.
        return TeamShortInformationWidgetFragment(
            id = id ?: missingField(reader, "id"),
            type = type ?: missingField(reader, "type"),
            roster = roster ?: missingField(reader, "roster"),
            rosterAverageAge = rosterAverageAge ?: missingField(reader, "rosterAverageAge"),
            legionnaires = legionnaires ?: missingField(reader, "legionnaires"),
            name = name ?: missingField(reader, "name"),
            logo = logo ?: missingField(reader, "logo"),
            tag = tag,
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. The surrounding object braces belong
     * to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("roster")
        // Each roster entry goes back through RoleCareerAdapter with the same obj().list() chain
        // that fromJson used.
        RoleCareerAdapter.obj().list().toJson(writer, customScalarAdapters, value.roster)
        writer.name("rosterAverageAge")
        AverageAgeAdapter.obj().toJson(writer, customScalarAdapters, value.rosterAverageAge)
        writer.name("legionnaires")
        LegionnaireAdapter.obj().list().toJson(writer, customScalarAdapters, value.legionnaires)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        LogoAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tag")
        // Uses the same obj(true).nullable() chain as the read, so a null tag is written as JSON
        // null.
        TagAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    /**
     * Reads the roster's average age as two required integers: {"years":26,"months":4} gives years
     * 26 and months 4.
     */
    private object AverageAgeAdapter : Adapter<TeamShortInformationWidgetFragment.RosterAverageAge> {
        private val NAMES = listOf("years", "months")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment.RosterAverageAge {
            var years: Int? = null
            var months: Int? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> years = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Zero is a valid value because ?: replaces only null, so {"years":0,"months":0}
            // builds fine. A missing months still throws.
            return TeamShortInformationWidgetFragment.RosterAverageAge(
                years = years ?: missingField(reader, "years"),
                months = months ?: missingField(reader, "months"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment.RosterAverageAge) {
            writer.name("years")
            IntAdapter.toJson(writer, customScalarAdapters, value.years)
            writer.name("months")
            IntAdapter.toJson(writer, customScalarAdapters, value.months)
        }
    }

    /** A legionnaire is { player { id } }. */
    private object LegionnaireAdapter : Adapter<TeamShortInformationWidgetFragment.Legionnaire> {
        private val NAMES = listOf("player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment.Legionnaire {
            var player: TeamShortInformationWidgetFragment.Player1? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // A JSON null player and an absent player both give Legionnaire(player =
                    // null). Nothing in this object is required.
                    0 -> player = PlayerIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TeamShortInformationWidgetFragment.Legionnaire(player = player)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment.Legionnaire) {
            writer.name("player")
            PlayerIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Reads a legionnaire's player as nothing more than a required id.
     */
    private object PlayerIdAdapter : Adapter<TeamShortInformationWidgetFragment.Player1> {
        private val NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment.Player1 {
            var id: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An object without id, such as {}, makes missingField throw rather than yield an
            // empty id.
            return TeamShortInformationWidgetFragment.Player1(id = id ?: missingField(reader, "id"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment.Player1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads a team logo reduced to its required main string.
     */
    private object LogoAdapter : Adapter<TeamShortInformationWidgetFragment.Logo> {
        private val NAMES = listOf("main")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment.Logo {
            var main: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A logo object that lacks main throws here, so Logo.main is never null.
            return TeamShortInformationWidgetFragment.Logo(main = main ?: missingField(reader, "main"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment.Logo) {
            writer.name("main")
            StringAdapter.toJson(writer, customScalarAdapters, value.main)
        }
    }

    /** The team's tag: __typename and id, then TagTeamInfoFragment read again from the same object. */
    private object TagAdapter : Adapter<TeamShortInformationWidgetFragment.Tag> {
        private val NAMES = listOf("__typename", "id")

        /**
         * First pass over the tag object: it picks out __typename and id and leaves the loop when
         * selectName reports no more listed names.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamShortInformationWidgetFragment.Tag {
            var typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Moves the reader back to the start of this object. This relies on the buffered
            // reader that obj(true) supplies; without the rewind, the fragment read would start
            // past the fields already consumed.
            reader.rewind()
            // The second pass reads the whole object again as TagTeamInfoFragment, so that
            // fragment also sees the fields the first pass used.
            val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            // The required checks run after the second pass. A missing __typename is therefore
            // reported only after TagTeamInfoFragmentAdapter has read the object.
            return TeamShortInformationWidgetFragment.Tag(
                __typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                tagTeamInfoFragment = tagTeamInfoFragment,
            )
        }

        /**
         * Writes __typename and id, then lets the fragment adapter add its own fields, so the
         * output is one flat object rather than a nested one.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamShortInformationWidgetFragment.Tag) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
        }
    }
}
