/*
 * Converts AuthorFullInfoFragment.User between JSON and its four fields, of which only id and name
 * are required. fromJson fills whichever listed keys appear, in any order, and throws through
 * missingField only for a missing id or name. avatar and hasActiveSubscription stay null when
 * absent. toJson writes all four keys every time, so an absent optional field comes back as an
 * explicit JSON null.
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

object UserAdapter2 : Adapter<AuthorFullInfoFragment.User> {

    private val RESPONSE_NAMES = listOf("id", "name", "avatar", "hasActiveSubscription")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthorFullInfoFragment.User {
        var id: String? = null
        var name: String? = null
        var avatar: AuthorFullInfoFragment.Avatar? = null
        var hasActiveSubscription: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the avatar as a nested object through UrlAdapter5, and nullable()
                // turns a JSON null there into a null avatar instead of passing it to the object
                // reader.
                2 -> avatar = UrlAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts true, false or null; a payload without this key
                // and one with "hasActiveSubscription": null both leave the field null.
                3 -> hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id and name are checked; the two optional fields reach the constructor as they are.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        return AuthorFullInfoFragment.User(
            id = id,
            name = name,
            avatar = avatar,
            hasActiveSubscription = hasActiveSubscription
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthorFullInfoFragment.User
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // Written even when null, so an input that left out avatar is serialised as "avatar": null
        // rather than dropping the key.
        writer.name("avatar")
        UrlAdapter5.obj().nullable()
            .toJson(writer, customScalarAdapters, value.avatar)
        writer.name("hasActiveSubscription")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    }
}
