/*
 * Converts NamePictureFragment.OnStatPlayer to and from Apollo JSON: the current club, the
 * nationality list and the careers list, each handed to its own adapter. Every field is optional,
 * so fromJson builds the object from whatever keys were found and leaves the rest null. toJson
 * must mirror fromJson's adapter chains for its output to read back the same.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerInfoAdapter2 : Adapter<NamePictureFragment.OnStatPlayer> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NamePictureFragment.OnStatPlayer {
        var currentClub: CurrentClubFragment.CurrentClub? = null
        var nationality: List<BestPostsTagsFragment.Nationality>? = null
        var careers: List<BestPostsTagsFragment.Career?>? = null
        // There is no missingField here: if a key never appears, its local stays null and is
        // passed on as is.
        while (true) {
            when (
                reader.selectName(NAMES)
            ) {
                0 ->
                    currentClub = TypenameFragmentAdapter19
                        .obj(true)
                        .nullable()
                        .fromJson(reader, customScalarAdapters)

                // Unlike careers, only the list may be null here, because its elements have no
                // nullable wrapper.
                1 ->
                    nationality = NamePictureAdapter2
                        .obj()
                        .list()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)

                // Wrappers apply inside out: the first nullable covers each element, list makes
                // the array, and the outer nullable covers the array itself. So "careers": [null,
                // {...}] gives a two-item list whose first item is null, and "careers": null gives
                // null.
                2 ->
                    careers = TeamFieldAdapter
                        .obj()
                        .nullable()
                        .list()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> return NamePictureFragment.OnStatPlayer(
                    currentClub = currentClub,
                    nationality = nationality,
                    careers = careers
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamePictureFragment.OnStatPlayer
    ) {
        writer.name("currentClub")
        TypenameFragmentAdapter19
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.currentClub)
        writer.name("nationality")
        NamePictureAdapter2
            .obj()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.nationality)
        writer.name("careers")
        TeamFieldAdapter
            .obj()
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.careers)
    }

    private val NAMES: List<String> = listOf("currentClub", "nationality", "careers")
}
