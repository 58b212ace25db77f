/*
 * Reads and writes OnTagExtra, a short player record with required id and name strings, an
 * optional avatar object handled by UrlFragmentAdapter6, and an optional hasActiveSubscription
 * flag. fromJson collects each field by its index in RESPONSE_NAMES, then builds OnTagExtra,
 * failing if a required string is absent. toJson casts its argument, and writeValue emits all four
 * keys, writing null for absent optional values.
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

object PlayerShortFragmentAdapter : Adapter<Any> {
    /**
     * Positions 0 to 3 match the when branches in fromJson, so adding or moving a name here
     * requires the same change there.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "avatar",
        "hasActiveSubscription"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as OnTagExtra)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTagExtra {
        var id: String? = null
        var name: String? = null
        var avatar: UrlFragment.Avatar? = null
        var hasActiveSubscription: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The avatar value is an object, so obj() steps into it before UrlFragmentAdapter6
                // reads it, and nullable() turns a JSON null into a null avatar.
                2 -> avatar = UrlFragmentAdapter6.obj().nullable()
                    .fromJson(reader, customScalarAdapters) as UrlFragment.Avatar?
                3 -> hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and name go through missingField, which throws when either was never read. avatar and
        // hasActiveSubscription may stay null.
        return OnTagExtra(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            avatar = avatar,
            hasActiveSubscription = hasActiveSubscription
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTagExtra) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        UrlFragmentAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("hasActiveSubscription")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    }
}
