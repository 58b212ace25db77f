/*
 * Converts a squad-statistics player between JSON and GetTeamSquadStatisticsQuery.Player. The
 * result combines directly selected fields with a PlayerStatFragment that is read from the same
 * JSON object. fromJson first reads eight known keys, then rewinds the reader and passes the whole
 * object to StatListAdapter, so the reader it gets must support rewind. toJson writes the eight
 * keys and then lets StatListAdapter add the fragment's fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.fragment.StatListAdapter
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object PlayerSummaryAdapter : Adapter<GetTeamSquadStatisticsQuery.Player> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamSquadStatisticsQuery.Player {
        // All nine locals start as null. Only the five checked after the fragment read are
        // required.
        var __typename: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var lastFieldPosition: Position? = null
        var currentClub: GetTeamSquadStatisticsQuery.CurrentClub? = null
        var nationality: List<GetTeamSquadStatisticsQuery.Nationality>? = null
        var tag: GetTeamSquadStatisticsQuery.TagPerson? = null
        var playerStatFragment: com.valvorix.core.core_network.fragment.PlayerStatFragment? = null
        // This loop handles only the eight keys in RESPONSE_NAMES. Keys belonging to the fragment
        // are not matched here and are read after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> lastFieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                // currentClub may be JSON null because of the nullable wrapper.
                5 -> currentClub = NameTagAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                // Each nationality entry is buffered with obj(true). The list may be null, but its
                // entries may not.
                6 -> nationality = GroupTypenameFragmentAdapter.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)

                // tag is buffered and may be null.
                7 -> tag = TeamSquadTagPersonAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The fragment fields are read from the same object, so the reader goes back to its start
        reader.rewind()
        // This read runs on the rewound object, so StatListAdapter sees the keys the loop already
        // consumed. Its result gets no missingField check here.
        playerStatFragment = StatListAdapter.fromJson(reader, customScalarAdapters)
        // The required fields are checked only after the fragment has been read, so a missing
        // firstName is reported after StatListAdapter has run.
        __typename ?: missingField(reader, "__typename")
        firstName ?: missingField(reader, "firstName")
        lastName ?: missingField(reader, "lastName")
        name ?: missingField(reader, "name")
        lastFieldPosition ?: missingField(reader, "lastFieldPosition")
        return GetTeamSquadStatisticsQuery.Player(
            __typename,
            firstName,
            lastName,
            name,
            lastFieldPosition,
            currentClub,
            nationality,
            tag,
            playerStatFragment
        )
    }

    /**
     * toJson writes in the same shape that fromJson expects: plain keys first, then the fragment's
     * keys.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSquadStatisticsQuery.Player
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("lastFieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.lastFieldPosition)
        writer.name("currentClub")
        NameTagAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.currentClub)

        writer.name("nationality")
        GroupTypenameFragmentAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.nationality)

        writer.name("tag")
        TeamSquadTagPersonAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)

        // No writer.name call comes before this line. The fragment's fields therefore go straight
        // into the player object rather than under a nested key.
        StatListAdapter.toJson(writer, customScalarAdapters, value.playerStatFragment)
    }

    /**
     * The index in this list selects the branch in fromJson: 0 is "__typename" and 7 is "tag".
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "firstName",
        "lastName",
        "name",
        "lastFieldPosition",
        "currentClub",
        "nationality",
        "tag"
    )

}
