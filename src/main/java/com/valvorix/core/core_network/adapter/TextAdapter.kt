/*
 * Handles the Seo object of GetTagCustomTabContentQuery, whose only field "text" is an optional
 * list of objects decoded element by element by TypenameFragmentAdapter14.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagCustomTabContentQuery

internal object TextAdapter : Adapter<GetTagCustomTabContentQuery.Seo> {

    val RESPONSE_NAMES = listOf(
        "text",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagCustomTabContentQuery.Seo {
        var text: List<GetTagCustomTabContentQuery.Text>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters compose from the inside out. obj(true) reads each element as a buffered
                // object so the element adapter can rewind it. list() reads the array, and
                // nullable() accepts null in place of the array.
                0 -> text = TypenameFragmentAdapter14.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "text" key and a JSON null both leave text null, while an empty array gives an
        // empty list.
        return GetTagCustomTabContentQuery.Seo(
          text = text
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagCustomTabContentQuery.Seo) {
        writer.name("text")
        TypenameFragmentAdapter14.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.text)
    }

}
