/*
 * Converts a CommentFragment.User to and from JSON, keeping __typename alongside a
 * userShortDataFragment that OnTagExtraAdapter builds from the same object. Reading runs a
 * __typename pass, rewinds, then runs the fragment pass. The required check on __typename runs
 * only after both.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameVdAdapter : Adapter<CommentFragment.User> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentFragment.User {
        var typename: String? = null

        // Any result other than index 0 ends this pass; the object's other keys are read by
        // OnTagExtraAdapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        val userShortDataFragment = OnTagExtraAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }

        // missingField has already thrown for an absent __typename, so a User is built only when
        // both passes succeed.
        return CommentFragment.User(
            typename = typename,
            userShortDataFragment = userShortDataFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CommentFragment.User,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        OnTagExtraAdapter.toJson(writer, customScalarAdapters,
            value.userShortDataFragment)
    }
}
