/*
 * Maps an avatar's url between JSON and UserShortDataFragment.Avatar through AnyAdapter, so the
 * url is kept as whatever JSON value it holds rather than forced to a string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserShortDataFragmentAvatarAdapter : Adapter<UserShortDataFragment.Avatar> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserShortDataFragment.Avatar {
        var _url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The url is required: if it never appears, or AnyAdapter yields null for it, missingField
        // throws. A string or any other non-null value passes.
        return UserShortDataFragment.Avatar(
            url = _url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserShortDataFragment.Avatar) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
