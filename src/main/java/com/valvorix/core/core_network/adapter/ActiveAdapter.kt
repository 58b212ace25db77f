/*
 * Converts between a JSON object that holds one required boolean, active, and ActiveData. fromJson
 * scans the field names, and toJson writes the single name-value pair back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.ActiveData

object ActiveAdapter : Adapter<ActiveData> {
    private val RESPONSE_NAMES = listOf("active")
    /**
     * Loops over the object's fields. A repeated active key overwrites the earlier value, and the
     * loop stops once selectName returns anything other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveData {
        var _active: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If active is missing, missingField throws; the field does not fall back to a default of
        // false.
        return ActiveData(
            active = _active ?: missingField(reader, "active")
        )
    }

    /**
     * Writes only the name and value, with no braces, so the enclosing object must already be open
     * when this is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveData) {
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
