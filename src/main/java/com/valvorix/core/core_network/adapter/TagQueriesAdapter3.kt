/*
 * Handles GetTagInfoQuery.Data, whose only key, "tagQueries", is required and is converted by
 * GetAdapter2 wrapped in obj(). fromJson assigns tagQueries each time selectName returns 0 and
 * leaves the loop on any other result. It throws through missingField if the key never appeared.
 * toJson goes through writeValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagInfoQuery

internal object TagQueriesAdapter3 : Adapter<GetTagInfoQuery.Data> {
    /**
     * This list has a single entry, so index 0 is the only branch fromJson acts on.
     */
    private val RESPONSE_NAMES = listOf(
        "tagQueries"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagInfoQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Reads from inside an already opened object. If "tagQueries" occurs twice, the later value
     * wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagInfoQuery.Data  {
        var tagQueries: GetTagInfoQuery.TagQueries?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> tagQueries = GetAdapter2.obj().fromJson(reader, customScalarAdapters).also {
                    tagQueries = it
                }
                else -> break
            }
        }
        var result: GetTagInfoQuery.Data
        if (tagQueries == null) {
            missingField(reader, "tagQueries")
        }
        result = GetTagInfoQuery.Data(
            tagQueries = tagQueries!!
        )
        return result
    }

    /**
     * Writes only the name and the nested object, not the surrounding braces.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagInfoQuery.Data) {
        writer.name("tagQueries")
        GetAdapter2.obj().toJson(writer, customScalarAdapters, value.tagQueries)    }
}
