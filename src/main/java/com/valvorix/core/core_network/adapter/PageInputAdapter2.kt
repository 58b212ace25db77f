/*
 * Writes the pageType, language and extra variables of GetPageShareUrlQuery into an open JSON
 * object, each through its own type adapter. None of the three is treated as optional.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPageShareUrlQuery
import com.valvorix.core.core_network.type.adapter.ExtraInputsAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.PageTypeAdapter

object PageInputAdapter2 {
    fun writeInput(
        writer: JsonWriter,
        value: GetPageShareUrlQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("pageType")
        PageTypeAdapter.toJson(writer, customScalarAdapters, value.pageType)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("extra")
        // extra is an input object, so obj() wraps ExtraInputsAdapter to emit it as a nested JSON
        // object. It is not wrapped in nullable().
        ExtraInputsAdapter.obj().toJson(writer, customScalarAdapters, value.extra)
    }
}
