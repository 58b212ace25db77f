/*
 * Converts a TitleNode to and from its single JSON field, defaultValue. That field may be null or
 * absent, and either way the node is built with null instead of failing.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter6 : Adapter<FragmentData.TitleNode> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.TitleNode {
		var defaultValue: String? = null

		while (true) {
			// Other keys never reach a branch, and the loop ends once selectName stops yielding
			// index 0. A repeated key overwrites the earlier value.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return FragmentData.TitleNode(
			defaultValue = defaultValue
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.TitleNode) {
		writer.name("defaultValue")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
	}

	private val FIELD_NAMES = listOf("defaultValue")
}
