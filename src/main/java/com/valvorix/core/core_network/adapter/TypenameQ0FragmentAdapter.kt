/*
 * Reads and writes the topLevelComments object of NewsByIdQuery, which pairs its __typename with a
 * comments feed fragment parsed by PaginatedItemsAdapter. The same JSON object is walked twice on
 * read, once for __typename and once for the fragment, so the reader must support rewinding.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.NewsByIdQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsAdapter

internal object TypenameQ0FragmentAdapter : Adapter<NewsByIdQuery.TopLevelComments> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsByIdQuery.TopLevelComments {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment is read from the start of the same object
        reader.rewind()
        // PaginatedItemsAdapter sees every key of the object, including __typename, because the
        // reader was rewound just before.
        val commentsFeedFragment = PaginatedItemsAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return NewsByIdQuery.TopLevelComments(
            __typename = typename,
            commentsFeedFragment = commentsFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsByIdQuery.TopLevelComments,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        // The fragment's fields follow __typename inside the same object, so nothing here opens or
        // closes an object; the caller does that.
        PaginatedItemsAdapter.toJson(writer, customScalarAdapters, value.commentsFeedFragment)
    }

}
