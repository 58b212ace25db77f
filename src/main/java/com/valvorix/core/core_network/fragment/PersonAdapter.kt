/*
 * Reads and writes the person extra block of a tag: birth and death dates plus first and last
 * names. fromJson accepts the four keys in any order. Every one is optional, so absent or null
 * values stay null and nothing is rejected. toJson always writes all four keys back in list order,
 * with null for empty fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PersonAdapter : Adapter<TagPersonFullInfoFragment.OnTagPersonExtra> {
    private val RESPONSE_NAMES = listOf(
        "dateBirth",
        "dateDeath",
        "firstName",
        "lastName",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagPersonFullInfoFragment.OnTagPersonExtra {
        // The dates are typed Any? because NullableAnyAdapter returns whatever JSON value it
        // finds, without converting it.
        var dateBirth: Any? = null
        var dateDeath: Any? = null
        var firstName: FirstName? = null
        var lastName: TagPersonFullInfoFragment.LastName? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dateBirth = NullableAnyAdapter.fromJson(reader,
                    customScalarAdapters)
                1 -> dateDeath = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested name object, and nullable() lets a JSON null through as
                // null before the object adapter runs.
                2 -> firstName = DefaultValueFragmentAdapter4.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                3 -> lastName = DefaultValueAdapter21.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return TagPersonFullInfoFragment.OnTagPersonExtra(
            dateBirth = dateBirth,
            dateDeath = dateDeath,
            firstName = firstName,
            lastName = lastName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonFullInfoFragment.OnTagPersonExtra,
    ) {
        // Each key is written even when its value is null, so the output always carries all four
        // names.
        writer.name("dateBirth")
        NullableAnyAdapter.toJson(writer, customScalarAdapters,
            value.dateBirth)
        writer.name("dateDeath")
        NullableAnyAdapter.toJson(writer, customScalarAdapters,
            value.dateDeath)
        writer.name("firstName")
        DefaultValueFragmentAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
            value.firstName,)
        writer.name("lastName")
        DefaultValueAdapter21.obj().nullable().toJson(writer, customScalarAdapters,
            value.lastName,)
    }
}
