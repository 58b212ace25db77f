/*
 * Reads GetTagTeamHeaderDataByIdQuery.Extra, an object whose fields depend on its concrete type.
 * fromJson first reads __typename. Only when that type is TagPersonExtra does it rewind and read
 * the same object again through LastNameAdapter to fill tagPersonExtraData. write mirrors this: it
 * always emits __typename and adds the fragment's fields only when they were read.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object TagPersonAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.Extra> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.Extra {
        var tagPersonExtraData: GetTagTeamHeaderDataByIdQuery.TagPersonExtraData? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // The type check below needs the name, so a response without __typename fails here with
        // IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The fragment is only read when the concrete type is TagPersonExtra
        if (possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The loop above already consumed the object's keys. rewind returns the reader to the
            // start of the object, so LastNameAdapter sees every key again.
            reader.rewind()
            tagPersonExtraData = LastNameAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagTeamHeaderDataByIdQuery.Extra(
            __typename = typename,
            tagPersonExtraData = tagPersonExtraData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.Extra) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // For any other typename, tagPersonExtraData stays null and only __typename is written.
        if (value.tagPersonExtraData != null) {
            LastNameAdapter.toJson(writer, customScalarAdapters, value.tagPersonExtraData)
        }
    }
}
