package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ItemAdapter : Adapter<FragmentData.Item> {
    private val TYPE_NAMES = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.Item {
        var typename: String? = null
        var onTagPersonExtra: FragmentData.Role? = null
        
        while(true) {
            when (reader.selectName(TYPE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        
        // The extra fields are only present on TagPersonExtra objects
        val condition = possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        if (condition) {
            reader.rewind()
            onTagPersonExtra = RoleAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return FragmentData.Item(
            typename = __typename,
            role = onTagPersonExtra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val condition = value.role != null
        val onTagPersonExtra = value.role
        if (condition && onTagPersonExtra != null) {
            RoleAdapter.toJson(writer, customScalarAdapters, onTagPersonExtra)
        }
    }
}
