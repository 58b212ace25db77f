/*
 * Builds AuthResult.User from one JSON object in two passes: a loop collects __typename, the
 * reader rewinds, and OnTagExtraAdapter reads the whole object again as userShortDataFragment.
 * toJson writes __typename first and then appends the fragment's fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserShortDataAdapter : Adapter<AuthResult.User> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthResult.User {
        var ___typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets the fragment adapter see every field, including those the first pass only
        // skipped over.
        reader.rewind()
        val _userShortDataFragment = OnTagExtraAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment read, so a missing one makes missingField
        // throw even when the fragment itself parsed.
        return AuthResult.User(
            __typename = ___typename ?: missingField(reader, "__typename"),
            userShortDataFragment = _userShortDataFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthResult.User) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OnTagExtraAdapter.toJson(writer, customScalarAdapters, value.userShortDataFragment)
    }
}
