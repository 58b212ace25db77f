/*
 * Converts UserShortDataFragment to and from a JSON object with id, name, avatar and
 * hasActiveSubscription. fromJson collects each field by its index in RESPONSE_NAMES and builds
 * the result once selectName stops matching. toJson writes all four keys in that same order, nulls
 * included.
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

object OnTagExtraAdapter : Adapter<UserShortDataFragment> {
    /**
     * Each position here is the case number handled in fromJson, so reordering these names means
     * renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "avatar", "hasActiveSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserShortDataFragment {
        var _id: String? = null
        var _name: String? = null
        var _avatar: UserShortDataFragment.Avatar? = null
        var _hasActiveSubscription: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // avatar is a nested object that may be null; obj() handles its braces around
                // UserShortDataFragmentAvatarAdapter.
                2 -> _avatar = UserShortDataFragmentAvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // A JSON null for hasActiveSubscription is kept as null rather than failing.
                3 -> _hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and name are required and fail through missingField if absent; avatar and
        // hasActiveSubscription stay null when missing, so {"id":"7","name":"A"} yields null for
        // both.
        return UserShortDataFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            avatar = _avatar,
            hasActiveSubscription = _hasActiveSubscription,
        )
    }

    /**
     * Every key is written even when its value is null, so the output always carries all four
     * names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserShortDataFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        UserShortDataFragmentAvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("hasActiveSubscription")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    }
}
