/*
 * Reads and writes the paginationInfo object of TagsMainFeedFirstLoadQuery, which combines a
 * __typename with an optional PaginationInfoFragment. fromJson first scans the object for
 * __typename, then uses it to decide whether to rewind and parse the same object again with
 * PageInfoAdapter2. toJson writes __typename followed by the fragment's fields into the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery
import com.valvorix.core.core_network.fragment.PageInfoAdapter2
import com.valvorix.core.core_network.fragment.PaginationInfoFragment

internal object PaginationByPageAdapter3 :
    Adapter<TagsMainFeedFirstLoadQuery.PaginationInfo> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsMainFeedFirstLoadQuery.PaginationInfo {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // checkNotNull throws IllegalStateException with this message when the object has no
        // __typename, before any fragment logic runs.
        val __typename_ : String = checkNotNull(__typename) {
            "__typename was not found"
        }

        val paginationInfoFragment: PaginationInfoFragment?

        // The fragment is only read when the object is a PaginationByPage.
        val condition = possibleTypes("PaginationByPage").evaluate(
            customScalarAdapters.falseVariables,
            __typename_,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )
        if (condition) {
            // rewind returns to the start of the object, so the reader passed in must support
            // replay, such as the buffered one that obj(true) provides.
            reader.rewind()
            paginationInfoFragment = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            paginationInfoFragment = null
        }

        return TagsMainFeedFirstLoadQuery.PaginationInfo(
            typename = __typename_,
            paginationInfoFragment = paginationInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagsMainFeedFirstLoadQuery.PaginationInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // When the fragment is null, only __typename is written and no fragment fields are
        // emitted.
        value.paginationInfoFragment?.let { paginationInfoFragment ->
            PageInfoAdapter2.toJson(writer, customScalarAdapters, paginationInfoFragment)
        }
    }
}
