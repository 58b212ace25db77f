/*
 * Converts BetsPostsTagTeamFragment.Logo, an object with a single untyped url, to and from JSON.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object UrlFragmentAdapter : Adapter<BetsPostsTagTeamFragment.Logo> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BetsPostsTagTeamFragment.Logo {
        var url: Any? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter accepts any JSON value here, so url may end up a String, a number, a
                // List or a Map depending on the response.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An explicit JSON null leaves url null just like an absent key, so both cases throw
        // through missingField.
        return BetsPostsTagTeamFragment.Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BetsPostsTagTeamFragment.Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
