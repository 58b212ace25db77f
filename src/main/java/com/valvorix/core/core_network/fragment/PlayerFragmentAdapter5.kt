/*
 * Decodes and encodes TagPlayerRecommendationInfoFragment, a player record with six fields, three
 * of them required. fromJson walks the object key by key and hands each key to its own adapter
 * (plain strings, a list of pictures, a tag and a current club), then checks id, name and type
 * before construction. toJson emits all six names in list order and writes nulls explicitly for
 * absent optional values. Nested objects use unbuffered obj() wrappers, and the outer braces come
 * from the caller's wrapper.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PlayerFragmentAdapter5 : Adapter<TagPlayerRecommendationInfoFragment> {
    /**
     * The when branches depend on these positions: "type" is index 3 and "currentClub" is index 5.
     */
    private val RESPONSE_KEYS = listOf("id", "name", "nationality", "type", "tag", "currentClub")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPlayerRecommendationInfoFragment {
        var id: String? = null
        var name: String? = null
        var nationality: List<PictureFragment>? = null
        var type: String? = null
        var tag: TeamTagFragment.TagInfo? = null
        var currentClub: ClubLogoFragment.CurrentClub? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but each picture entry is read by the non-nullable
                // obj() adapter.
                2 -> nationality = NullableAdapter(ListAdapter(PictureFragmentAdapter2.obj())).fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> tag = NullableAdapter(TeamInfoAdapter2.obj()).fromJson(reader, customScalarAdapters)
                5 -> currentClub = NullableAdapter(LogoAdapter3.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"id":"1","name":"A"} with no "type" passes the first two checks and then fails
        // in missingField for "type". Without that failure, nationality, tag and currentClub would
        // simply stay null.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        if (type == null) {
            missingField(reader, "type")
        }

        return TagPlayerRecommendationInfoFragment(
            id = id,
            name = name,
            nationality = nationality,
            type = type,
            tag = tag,
            currentClub = currentClub,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPlayerRecommendationInfoFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nationality")
        NullableAdapter(ListAdapter(PictureFragmentAdapter2.obj())).toJson(writer, customScalarAdapters, value.nationality)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("tag")
        NullableAdapter(TeamInfoAdapter2.obj()).toJson(writer, customScalarAdapters, value.tag)
        writer.name("currentClub")
        NullableAdapter(LogoAdapter3.obj()).toJson(writer, customScalarAdapters, value.currentClub)
    }
}
