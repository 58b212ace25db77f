/*
 * Parses and writes ProfileQuery.Get, which pairs the object's __typename with a fragment that
 * UserInfoFragmentAdapter reads from the same JSON object. fromJson makes two passes over that
 * object: first for __typename, then, after rewind, for the fragment. toJson writes __typename and
 * then the fragment's fields flat into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.ProfileQuery
import com.valvorix.core.core_network.fragment.UserInfoFragmentAdapter

internal object TypenameFragmentAdapter47 :
    Adapter<ProfileQuery.Get> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Get {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back so the fragment adapter reads the same object again.
        reader.rewind()
        val userProfileFragment = UserInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The null check runs only after the fragment has been parsed. missingField throws, which
        // also smart-casts __typename to String for the constructor call below.
        if (__typename == null) missingField(reader, "__typename")
        return ProfileQuery.Get(
            typename = __typename,
            userProfileFragment = userProfileFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Get) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No braces are opened here, so the caller must have begun the object; both writes then
        // land in that single JSON object.
        UserInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.userProfileFragment)
    }
}
