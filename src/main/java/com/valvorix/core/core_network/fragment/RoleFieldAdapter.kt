/*
 * Reads and writes the one-field TypenameFragment3.Role object in Apollo JSON, taking the required
 * role string. No braces are opened here, so callers supply the enclosing object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RoleFieldAdapter : Adapter<TypenameFragment3.Role> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragment3.Role {
        var role: String? = null
        // The loop runs while selectName matches role at index 0 and stops on any other result,
        // and if role repeats, the last value wins.
        while (reader.selectName(NAMES) == 0) {
            role = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return TypenameFragment3.Role(
            role = role ?: missingField(reader, "role")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragment3.Role) {
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
    }

    private val NAMES: List<String> = listOf("role")
}
