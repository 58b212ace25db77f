/*
 * Converts the careers group of the player career query between JSON and its model, which holds
 * three optional lists: club, coach and national entries. fromJson walks the object's fields once
 * and hands each recognised key to that key's element adapter. toJson writes the same three keys
 * back in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersCareerQuery

internal object ClubCoachNationalAdapter : Adapter<GetPlayersCareerQuery.CareersGroup> {
    /**
     * Positions matter here, because selectName returns an index into this list: 0 means club, 1
     * means coach and 2 means national. Reordering the list without changing the when branches
     * would store lists in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("club", "coach", "national")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayersCareerQuery.CareersGroup {
        // No field is required, so a key that never appears, or appears as null, leaves its list
        // null rather than failing.
        var club: List<GetPlayersCareerQuery.Club?>? = null
        var coach: List<GetPlayersCareerQuery.Coach?>? = null
        var national: List<GetPlayersCareerQuery.National?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element goes through obj(true), which buffers that element's object, and
                // the chain applies nullable at two levels. For example, "club": [null, {...}]
                // gives a two-item list whose first item is null, while "club": null gives a null
                // list.
                0 -> club = TypenameFragmentClubAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> coach = TypedRefAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 ->
                    national = PlayerCareerNationalAdapter.obj(true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayersCareerQuery.CareersGroup(
            club = club,
            coach = coach,
            national = national,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersCareerQuery.CareersGroup,
    ) {
        writer.name("club")
        // A null list is written as a JSON null value, so the key is always present in the output.
        TypenameFragmentClubAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.club)
        writer.name("coach")
        TypedRefAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coach)
        writer.name("national")
        PlayerCareerNationalAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.national)
    }
}
