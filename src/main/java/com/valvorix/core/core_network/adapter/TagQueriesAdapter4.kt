/*
 * Converts a TagQueries object to and from JSON. Its single required field is also named
 * "tagQueries" and holds a PersonDataWrapper. PersonDataWrapperAdapter, wrapped in obj(), handles
 * the nested object in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.PersonDataWrapper
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.TagQueries

object TagQueriesAdapter4 : Adapter<TagQueries> {
    private val RESPONSE_NAMES = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagQueries {
        var _tagQueries: PersonDataWrapper? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested value must be a JSON object, because no nullable() wrapper is applied
                // to unwrap a null.
                0 -> _tagQueries = PersonDataWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, missingField throws rather than returning a TagQueries without
        // a wrapper.
        return TagQueries(
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagQueries) {
        writer.name("tagQueries")
        PersonDataWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
