/*
 * Parses and writes the authMutations part of AddEmailToAccountMutation, which holds a single
 * boolean result named recreateEmailAuthForUser. fromJson reads this value from an object that is
 * already open and fails when the value is missing. toJson passes the value to writeData, which
 * writes that one field without object braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.AddEmailToAccountMutation

object RecreateEmailAuthAdapter : Adapter<AddEmailToAccountMutation.AuthMutations> {
    private val RESPONSE_KEYS = listOf("recreateEmailAuthForUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddEmailToAccountMutation.AuthMutations {
        // Kept nullable so that an absent field can be detected after the loop ends.
        var recreateEmailAuthForUser: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> recreateEmailAuthForUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField stops parsing, so the constructor below always receives a non-null boolean.
        if (recreateEmailAuthForUser == null) {
            missingField(reader, "recreateEmailAuthForUser")
        }
        return AddEmailToAccountMutation.AuthMutations(recreateEmailAuthForUser = recreateEmailAuthForUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEmailToAccountMutation.AuthMutations) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The caller owns the surrounding object, and this only adds the name and the value.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEmailToAccountMutation.AuthMutations) {
        writer.name("recreateEmailAuthForUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.recreateEmailAuthForUser)
    }
}
