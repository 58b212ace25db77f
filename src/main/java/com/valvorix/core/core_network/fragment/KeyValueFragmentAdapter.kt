/*
 * Converts a JSON object with the string fields name and value to a
 * PlayerMatchStatInfoFragment.Stat and back. Both fields are required: fromJson reads them in
 * either order and throws through missingField if one never arrives, while toJson always writes
 * name before value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object KeyValueFragmentAdapter : Adapter<PlayerMatchStatInfoFragment.Stat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerMatchStatInfoFragment.Stat {
        var _name: String? = null
        var _value: String? = null
        while (true) {
            // Index 0 stores name and 1 stores value, matching RESPONSE_KEYS; any other result
            // stops reading.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (_name == null) {
            missingField(reader, "name")
        }
        if (_value == null) {
            missingField(reader, "value")
        }
        return PlayerMatchStatInfoFragment.Stat(_name, _value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerMatchStatInfoFragment.Stat
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * Reordering this list changes which branch in fromJson receives each field.
     */
    private val RESPONSE_KEYS = listOf<String>("name", "value")
}
