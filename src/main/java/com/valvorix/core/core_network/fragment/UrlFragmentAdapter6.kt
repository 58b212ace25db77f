/*
 * Reads and writes UrlFragment's Avatar, whose url field is kept as an untyped Any value instead
 * of a fixed scalar type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.UrlFragment.Avatar

object UrlFragmentAdapter6 : com.apollographql.apollo.api.Adapter<Avatar> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): Avatar {
        var url: Any? = null
        while (reader.selectName(UrlFragmentAdapter6.RESPONSE_NAMES) == 0) {
            // AnyAdapter accepts any JSON value here, whether a string, number, list or object, so
            // the shape of url is not checked.
            url = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
        }
        // An object without url throws here, so fromJson never produces an Avatar with a null url.
        if (url == null) {
            com.apollographql.apollo.api.missingField(reader, "url")
        }
        return Avatar(url = url)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: Avatar
    ) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("url")
}
