/*
 * Reads and writes TagShortFragment.CustomTab, which holds a type name plus the fields
 * HruRedirectAdapter handles from the same JSON object. fromJson makes two passes over the object:
 * one picks out __typename, then a rewind lets HruRedirectAdapter read the whole object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ParticipantRefAdapter : Adapter<TagShortFragment.CustomTab> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagShortFragment.CustomTab {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop above has already consumed the object, so it must return to the start before
        // HruRedirectAdapter can read its own fields.
        reader.rewind()
        val customTabFragment = HruRedirectAdapter.fromJson(reader, customScalarAdapters)
        return TagShortFragment.CustomTab(
            typename = typename ?: missingField(reader, "__typename"),
            customTabFragment = customTabFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagShortFragment.CustomTab) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The nested fields go into the same object right after __typename, not under a name of
        // their own.
        HruRedirectAdapter.toJson(writer, customScalarAdapters, value.customTabFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
