/*
 * Reads and writes a player profile: id and name are required strings, avatar is an optional
 * nested object, and hasActiveSubscription is an optional boolean. fromJson collects the keys in a
 * loop and then checks the required ones. toJson writes all four keys back in NAMES order. The
 * surrounding object is opened and closed by the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerProfileAdapter : Adapter<PlayerProfileFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayerProfileFragment {
        var id: String? = null
        var name: String? = null
        var avatar: AvatarFragment.Avatar? = null
        var hasActiveSubscription: Boolean? = null

        while (true) {
            // Indexes follow NAMES: 0 is id, 1 name, 2 avatar, 3 hasActiveSubscription. Any other
            // result from selectName ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // avatar is decoded as a nested object by UrlFragmentAdapter5, and nullable() lets
                // a JSON null through as null.
                2 -> avatar = UrlFragmentAdapter5.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                // NullableBooleanAdapter accepts JSON null, so an absent key and an explicit null
                // both leave this value null.
                3 -> hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so a profile without an id or name is never built; the other two
        // fields are not checked.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        return PlayerProfileFragment(
            id = id,
            name = name,
            avatar = avatar,
            hasActiveSubscription = hasActiveSubscription
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerProfileFragment
    ) {
        // A null avatar or subscription flag is still written, as JSON null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        UrlFragmentAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("hasActiveSubscription")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    }

    private val NAMES: List<String> = listOf("id", "name", "avatar", "hasActiveSubscription")
}
