/*
 * Reads a news-data object by first finding its `__typename` and then, only for the "News" type,
 * reading the `IdTitle` fragment from the same JSON object. Writing reverses this: it emits
 * `__typename` and then flattens the fragment's fields into the same object, with no nested key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetUserCommentsQuery

object NewsItemAdapter: Adapter<GetUserCommentsQuery.NewsData> {
    private val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.NewsData {
        var _newsFragment: GetUserCommentsQuery.IdTitle? = null
        var __typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only `__typename` is selected here; the object's other fields are left for the
                // fragment adapter to read after the rewind.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing `__typename` fails with `IllegalStateException` here, before any fragment
        // check, because the type decides which fragment applies.
        if(__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The fragment is only present for "News" objects; its fields are read from the start of the object again
        if(possibleTypes("News").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // For example, a `__typename` of "News" rewinds and fills `_newsFragment`, while any
            // other typename leaves it null in the result.
            reader.rewind()
            _newsFragment = IdTitleAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetUserCommentsQuery.NewsData(__typename, _newsFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.NewsData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes only `__typename`, which matches what `fromJson` produces for
        // non-News types.
        if(value.newsFragment != null) {
            IdTitleAdapter.toJson(writer, customScalarAdapters, value.newsFragment)
        }
    }
}
