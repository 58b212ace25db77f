/*
 * Reads and writes the SportIdData part of ImageFragment, whose one required field id is a SportID
 * decoded by the adapter in the type.adapter package.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.SportID

object SportIdAdapter : Adapter<ImageFragment.SportIdData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment.SportIdData {
        var _id: SportID? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The fully qualified name is needed because this object is also called
                // SportIdAdapter, and an unqualified call would resolve to this object instead of
                // the SportID adapter.
                0 -> _id = com.valvorix.core.core_network.type.adapter.SportIdAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val id_ = _id
        // A missing id throws here rather than yielding a SportIdData without an id.
        if (id_ == null) missingField(reader, "id")

        return ImageFragment.SportIdData(
                id = id_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.SportIdData) {
        writer.name("id")
        com.valvorix.core.core_network.type.adapter.SportIdAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "id"
    )
}
