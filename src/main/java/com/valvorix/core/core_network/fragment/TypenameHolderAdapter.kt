/*
 * Converts NewsContentFragment.StructuredBody to and from JSON. The reader first collects
 * __typename, then rewinds so DefaultValuesAdapter can read localizedSBFragment from the same
 * object. When writing, __typename comes first and DefaultValuesAdapter then writes its fields
 * into the same object, with no nesting.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameHolderAdapter : Adapter<NewsContentFragment.StructuredBody> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment.StructuredBody {
        var __typename: String? = null

        // The loop exits as soon as selectName returns anything but 0, leaving __typename null if
        // it never appeared.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads its fields from the same object again
        reader.rewind()

        // The rewind has to come before this call, because the first loop has already consumed the
        // object's fields.
        val contentFragment = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)

        // The missing-field check runs only after the fragment read, so a body without __typename
        // still fails at this point.
        return NewsContentFragment.StructuredBody(
            __typename = __typename ?: missingField(reader, "__typename"),
            localizedSBFragment = contentFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment.StructuredBody) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.localizedSBFragment)
    }
}
