/*
 * Decodes NewsContentFragment.Author by first reading __typename, then rewinding and letting
 * UserAdapter read the same object into authorFullInfoFragment. Encoding writes __typename
 * followed by UserAdapter's fields in that one object. Only __typename is checked here, and that
 * check runs after UserAdapter has returned.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNestedAdapter : Adapter<NewsContentFragment.Author> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NewsContentFragment.Author {
        var typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // UserAdapter receives a reader positioned back at the start of the author object, so it
        // sees every key of that object, including __typename.
        val authorFullInfoFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        return com.valvorix.core.core_network.fragment.NewsContentFragment.Author(
            typename = typename ?: missingField(reader, "__typename"),
            authorFullInfoFragment = authorFullInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsContentFragment.Author
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsContentFragment.Author
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Called without a preceding name, so the fragment's keys are written flat beside
        // __typename.
        UserAdapter.toJson(writer, customScalarAdapters, value.authorFullInfoFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
