/*
 * Reads an object whose fields depend on its __typename. It first reads only the type name. If the
 * type is PaginationByPage, it rewinds and lets PageInfoAdapter2 read the fragment's fields from
 * the same object. Writing mirrors this by putting the fragment fields into the same object after
 * __typename.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.TeamSettingsInput.PaginationInfo
import com.valvorix.core.core_network.fragment.PageInfoAdapter2
import com.valvorix.core.core_network.fragment.PaginationInfoFragment

object PaginationByPageAdapter : com.apollographql.apollo.api.Adapter<PaginationInfo> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PaginationInfo {
        var pageInfo: PaginationInfoFragment? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException when no __typename was read, since the type test
        // below needs it.
        check(typename != null) {
            "__typename was not found"
        }
        // The fragment is only present when the object is a PaginationByPage
        if (possibleTypes("PaginationByPage").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind returns to the start of the current object, which works only on a buffered
            // reader such as the one obj(true) provides.
            reader.rewind()
            // For example, __typename "PaginationByPage" yields a non-null pageInfo, while any
            // other type name leaves pageInfo null.
            pageInfo = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
        }
        return PaginationInfo(
            __typename = typename,
            pageInfo = pageInfo
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PaginationInfo) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PaginationInfo) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null pageInfo writes only __typename. Otherwise the fragment adapter adds its fields
        // to this same object, without a key of its own.
        if (value.pageInfo != null) {
            PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
