/*
 * Reads and writes the AmpluaData object of GetTagPersonHeaderDataByIdQuery, which pairs an id of
 * type TagPersonAmpluaID with a name typed as NewsMainFeedFragment.Title. The id goes through
 * TagPersonAmpluaIdAdapter as a scalar value. name is a nested object handled by
 * DefaultValueAdapter19 wrapped with obj(). Both fields are required when reading, and both are
 * always written.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.DefaultValueAdapter19
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.type.TagPersonAmpluaID
import com.valvorix.core.core_network.type.adapter.TagPersonAmpluaIdAdapter

object PersonIdNameAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.AmpluaData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.AmpluaData) = write(writer, customScalarAdapters, value)

    private val keys = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.AmpluaData {
        var id: TagPersonAmpluaID? = null
        // The name model type lives in the fragment package, and so does the adapter that reads
        // it, which is why DefaultValueAdapter19 is imported from there.
        var name: com.valvorix.core.core_network.fragment.NewsMainFeedFragment.Title? = null
        while (true) {
            when (reader.selectName(keys)) {
                // Turning the JSON value into a TagPersonAmpluaID is left entirely to
                // TagPersonAmpluaIdAdapter.
                0 -> id = TagPersonAmpluaIdAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = DefaultValueAdapter19.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id or name stops parsing in missingField, and id is checked first.
        return GetTagPersonHeaderDataByIdQuery
            .AmpluaData(id = id ?: missingField(reader, "id"), name = name ?: missingField(reader, "name"))
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.AmpluaData) {
        writer.name("id")
        TagPersonAmpluaIdAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        DefaultValueAdapter19.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
