/*
 * Reads and writes UserFragment.User as Apollo JSON by combining the object's __typename with a
 * fragment that OnTagExtraAdapter parses from the same object. Parsing takes two passes over one
 * object: the first pulls out __typename, and after a rewind the second lets the fragment adapter
 * see every field from the start.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ExtraAdapter : Adapter<UserFragment.User> {
    /**
     * selectName returns 0 for __typename, and any other result ends the first pass.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserFragment.User {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object again
        reader.rewind()
        // The fragment adapter receives the whole object, including __typename, because the reader
        // was rewound just before.
        val userShortDataFragment = OnTagExtraAdapter.fromJson(reader, customScalarAdapters)

        // The check comes after the fragment read, so both passes run before a missing __typename
        // stops the parse through missingField.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return UserFragment.User(
            typename = typename,
            userShortDataFragment = userShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFragment.User
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No field name is written before the fragment, because its adapter writes its own fields
        // into the same object, next to __typename.
        OnTagExtraAdapter.toJson(writer, customScalarAdapters, value.userShortDataFragment)
    }
}
