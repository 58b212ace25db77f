/*
 * Maps ProfileQuery.UserQueries, a wrapper whose only field, get, is required and is parsed and
 * written by TypenameFragmentAdapter47.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ProfileQuery

object GetAdapter6 : Adapter<ProfileQuery.UserQueries> {
    private val RESPONSE_NAMES = listOf("get")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.UserQueries {
        var get: ProfileQuery.Get? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) asks for the nested object to be buffered before TypenameFragmentAdapter47
            // reads it, which lets the reader be rewound within that object. The write side uses
            // the same flag.
            get = TypenameFragmentAdapter47.obj(true).fromJson(reader, customScalarAdapters)
        }
        // If get never appeared, missingField throws.
        return ProfileQuery.UserQueries(
            get = get ?: missingField(reader, "get")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileQuery.UserQueries) {
        writer.name("get")
        TypenameFragmentAdapter47.obj(true).toJson(writer, customScalarAdapters, value.get)
    }
}
