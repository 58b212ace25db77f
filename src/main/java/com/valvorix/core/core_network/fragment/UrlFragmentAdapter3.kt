/*
 * Reads and writes a user avatar whose only field, url, is an untyped JSON value kept as Any.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlFragmentAdapter3 : Adapter<UserProfileFragment.Avatar> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserProfileFragment.Avatar {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter accepts any JSON value, decoding it into maps, lists or scalars, so
                // url's runtime type is not fixed.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // url is null here only when the url key never appeared; missingField throws, so the !!
        // below cannot fail.
        if (url == null) missingField(reader, "url")
        return UserProfileFragment.Avatar(url!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfileFragment.Avatar,
    ) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
