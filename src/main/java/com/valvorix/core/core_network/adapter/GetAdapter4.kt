/*
 * Maps the blogsQueries object of the blog-info query to and from JSON. Its single get field is
 * optional and is parsed by TypenameFragmentAdapter43. Reading and writing use the same
 * obj(true).nullable() chain, so a JSON null and a null Kotlin value map onto each other.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetBlogInfoQuery

internal object GetAdapter4 : Adapter<GetBlogInfoQuery.BlogsQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetBlogInfoQuery.BlogsQueries {
        var `get`: GetBlogInfoQuery.Get? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) reads the nested object in buffered form, which lets the inner adapter
                // go back over it. nullable() passes a JSON null through as a Kotlin null.
                0 -> `get` = TypenameFragmentAdapter43.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBlogInfoQuery.BlogsQueries(
        `get` = `get`)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetBlogInfoQuery.BlogsQueries
    ) {
        writer.name("get")
        TypenameFragmentAdapter43.obj(
                true).nullable().toJson(writer, customScalarAdapters, value.`get`)
    }

    private val responseNames: List<String> = listOf(
        "get"
    )
}
