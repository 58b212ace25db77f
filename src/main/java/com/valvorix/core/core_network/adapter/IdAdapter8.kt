/*
 * Reads and writes a post Tag whose only field is a required string id, using StringAdapter for
 * the value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPostTagsQuery

object IdAdapter8 : Adapter<GetPostTagsQuery.Tag> {

	private val RESPONSE_NAMES = listOf("id")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetPostTagsQuery.Tag {
		// Stays null until the id key is read. If the loop ends without it, the missingField call
		// below fails the parse, since id may not be null on Tag.
		var id: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return GetPostTagsQuery.Tag(
			id = id ?: missingField(reader, "id")
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetPostTagsQuery.Tag
	) {
		// Written unconditionally because id is non-null on Tag.
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
	}
}
