/*
 * Converts a player record from the team line-up and loan players response between JSON and
 * GetTeamLineUpLoanPlayersQuery.Player. fromJson reads 19 known keys in any order into nullable
 * locals and delegates nested objects and lists to other adapters. It then requires thirteen of
 * those keys before it builds the Player. toJson writes all 19 keys back in a fixed order using
 * the same adapter chains. The key list, the when branches and the constructor arguments must stay
 * aligned, because RESPONSE_NAMES ties each key to its branch index.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object PlayerAdapter4 : Adapter<GetTeamLineUpLoanPlayersQuery.Player> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamLineUpLoanPlayersQuery.Player {
        // Every local starts as null, so a key absent from the JSON stays null. Only the fields
        // checked after the loop are required to appear.
        var careers: List<GetTeamLineUpLoanPlayersQuery.PlayerInfoData?>? = null
        var injuries: List<GetTeamLineUpLoanPlayersQuery.ActiveFlag>? = null
        var trophiesCount: Int? = null
        var _id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var type: String? = null
        var lastFieldPosition: Position? = null
        var fieldPositionName: String? = null
        var fieldPosition: Position? = null
        var url: String? = null
        var name: String? = null
        var avatar: GetTeamLineUpLoanPlayersQuery.Avatar? = null
        var height: Int? = null
        var weight: Int? = null
        var dateOfBirth: String? = null
        var currentClub: GetTeamLineUpLoanPlayersQuery.CurrentClub? = null
        var nationality: List<GetTeamLineUpLoanPlayersQuery.Nationality>? = null
        var tag: GetTeamLineUpLoanPlayersQuery.Tag? = null
        // The loop keeps reading keys until selectName returns something outside 0 to 18, which
        // sends it to the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads from the inside out: each item may be null, items form a list,
                // and the whole list may be null. For example, JSON null and [null, {…}] are both
                // accepted.
                0 -> careers = PlayerInfoAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // Unlike careers, this chain has no nullable wrapper at either level. It therefore
                // expects an array whose entries are all objects.
                1 -> injuries =
                    ActiveFlagAdapter.obj().list().fromJson(reader, customScalarAdapters)

                2 -> trophiesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // lastFieldPosition and fieldPosition use the same PositionAdapter, but only these
                // two fields are checked later. fieldPositionName is not.
                7 -> lastFieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here. That is why fieldPositionName
                // and url have no missingField check below.
                8 -> fieldPositionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                10 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // MainAdapter8 is used without a nullable wrapper, and avatar is later required.
                // So the avatar object must be present.
                12 -> avatar = MainAdapter8.obj()
                    .fromJson(reader, customScalarAdapters)

                13 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                14 -> weight = IntAdapter.fromJson(reader, customScalarAdapters)
                15 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                // A nullable wrapper lets currentClub be JSON null. The constructor then receives
                // null.
                16 -> currentClub = NameTagAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                // Each nationality entry is buffered with obj(true) so that its adapter can reread
                // it. The list may be null, but its entries may not.
                17 -> nationality = TypedFragmentAdapter8.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)

                // tag is buffered like the nationality entries and may be null.
                18 -> tag = TeamLineUpLoanPlayersTagAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Thirteen checks follow, one for each field the Player needs as non-null. missingField
        // throws on the first gap. careers, fieldPositionName, url, currentClub, nationality and
        // tag have no check and may stay null.
        injuries ?: missingField(reader, "injuries")
        trophiesCount ?: missingField(reader, "trophiesCount")
        _id ?: missingField(reader, "id")
        firstName ?: missingField(reader, "firstName")
        lastName ?: missingField(reader, "lastName")
        type ?: missingField(reader, "type")
        lastFieldPosition ?: missingField(reader, "lastFieldPosition")
        fieldPosition ?: missingField(reader, "fieldPosition")
        name ?: missingField(reader, "name")
        avatar ?: missingField(reader, "avatar")
        height ?: missingField(reader, "height")
        weight ?: missingField(reader, "weight")
        dateOfBirth ?: missingField(reader, "dateOfBirth")
        // The arguments follow the order of RESPONSE_NAMES. Adding a key means updating the
        // locals, the branches, this call and toJson together.
        return GetTeamLineUpLoanPlayersQuery.Player(
            careers,
            injuries,
            trophiesCount,
            _id,
            firstName,
            lastName,
            type,
            lastFieldPosition,
            fieldPositionName,
            fieldPosition,
            url,
            name,
            avatar,
            height,
            weight,
            dateOfBirth,
            currentClub,
            nationality,
            tag
        )
    }

    /**
     * Writes every key, including those whose value is null, in the same order as RESPONSE_NAMES.
     * Each value uses the chain that fromJson uses to read it.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpLoanPlayersQuery.Player
    ) {
        // Writing a null careers list produces JSON null, because of the outer nullable wrapper.
        writer.name("careers")
        PlayerInfoAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.careers)
        writer.name("injuries")
        ActiveFlagAdapter.obj().list().toJson(writer, customScalarAdapters, value.injuries)
        writer.name("trophiesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.trophiesCount)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("lastFieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.lastFieldPosition)
        writer.name("fieldPositionName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldPositionName)
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        MainAdapter8.obj()
            .toJson(writer, customScalarAdapters, value.avatar)

        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("weight")
        IntAdapter.toJson(writer, customScalarAdapters, value.weight)
        writer.name("dateOfBirth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("currentClub")
        NameTagAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.currentClub)

        writer.name("nationality")
        TypedFragmentAdapter8.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.nationality)

        writer.name("tag")
        TeamLineUpLoanPlayersTagAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)

    }

    /**
     * Index 12 is "avatar", so branch 12 in fromJson reads the avatar. Any change to the order
     * here shifts every branch after it.
     */
    private val RESPONSE_NAMES = listOf(
        "careers",
        "injuries",
        "trophiesCount",
        "id",
        "firstName",
        "lastName",
        "type",
        "lastFieldPosition",
        "fieldPositionName",
        "fieldPosition",
        "url",
        "name",
        "avatar",
        "height",
        "weight",
        "dateOfBirth",
        "currentClub",
        "nationality",
        "tag"
    )

}
