/*
 * Converts the one-field DefaultValue object between JSON and its Kotlin class; the two methods
 * share only the list of response names.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter : Adapter<ArticleFragment.DefaultValue> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArticleFragment.DefaultValue {
        var defaultValue: String? = null
        // selectName gives 0 while the next key is defaultValue, and any other result ends the
        // loop; a missing key leaves the value null, and a repeated key keeps the last one read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return ArticleFragment.DefaultValue(defaultValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleFragment.DefaultValue,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
