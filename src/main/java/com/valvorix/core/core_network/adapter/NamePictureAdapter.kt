/*
 * Maps the person header's NamePictureData between JSON and its model. name is a required string
 * read with StringAdapter, and picture is a required nested object read by MainAdapter6 through
 * obj(). The two fields may arrive in either order, because each is matched by its index in
 * RESPONSE_NAMES and held in a local until the loop ends.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object NamePictureAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.NamePictureData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.NamePictureData {
        var name: String? = null
        var picture: GetTagPersonHeaderDataByIdQuery.PictureData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is name and 1 is picture, matching their positions in RESPONSE_NAMES;
                // reordering that list without changing these branches would swap the fields.
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> picture = MainAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are checked only after the whole object has been read, so for example
        // {"picture": {...}} alone fails on name.
        return GetTagPersonHeaderDataByIdQuery.NamePictureData(
            name = name ?: missingField(reader, "name"),
            picture = picture ?: missingField(reader, "picture"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.NamePictureData) {
        // Output order is fixed as name then picture, whatever order the input had.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        MainAdapter6.obj().toJson(writer, customScalarAdapters, value.picture)
    }

    private val RESPONSE_NAMES = listOf("name", "picture")
}
