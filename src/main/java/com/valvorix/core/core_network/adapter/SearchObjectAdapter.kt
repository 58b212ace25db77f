/*
 * Converts an ObjectPage of a SearchQuery result, a search object type plus the matching objects,
 * to and from JSON. The type goes through SearchObjectTypeAdapter and each object through
 * TagAdapter4 inside a list. Both fields are required on read, and toJson writes type before
 * objects.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SearchQuery.SearchObject
import com.valvorix.core.core_network.SearchQuery.ObjectPage
import com.valvorix.core.core_network.type.SearchObjectType
import com.valvorix.core.core_network.type.adapter.SearchObjectTypeAdapter

object SearchObjectAdapter : Adapter<ObjectPage> {
    private val RESPONSE_NAMES = listOf("type", "objects")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ObjectPage {
        var _type: SearchObjectType? = null
        var _objects: List<SearchObject>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // SearchObjectTypeAdapter maps between the JSON value and a SearchObjectType in
                // both directions, so the rules for reading the type belong to that adapter and
                // not to this one.
                0 -> _type = SearchObjectTypeAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    _objects =
                        TagAdapter4.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ObjectPage(
            type = _type ?: missingField(reader, "type"),
            objects = _objects ?: missingField(reader, "objects"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectPage,
    ) {
        writer.name("type")
        SearchObjectTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("objects")
        TagAdapter4.obj(true).list().toJson(writer, customScalarAdapters, value.objects)
    }
}
