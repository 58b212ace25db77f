/*
 * Maps a sport object with a required id and a required nested name object to and from
 * SportFragmentData. fromJson reads id through SportIdAdapter and name through
 * DefaultValueAdapter16 in whatever order they appear, then checks id before name. toJson writes
 * id first and name second, inside the object the caller has opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportFragmentAdapter2 : Adapter<SportFragmentData> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportFragmentData {
        var id: SportID? = null
        var name: SportFragmentModels.SportNameData? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = SportIdAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps DefaultValueAdapter16 so the nested "name" object is opened and closed
                // around its fields.
                1 -> name = DefaultValueAdapter16.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both checks run after the scan, so an object lacking both fields reports the missing id.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        return SportFragmentData(
            id = id,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportFragmentData) {
        writer.name("id")
        SportIdAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        // The same obj() wrapping is needed on write so that name is emitted as its own nested
        // object.
        DefaultValueAdapter16.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
