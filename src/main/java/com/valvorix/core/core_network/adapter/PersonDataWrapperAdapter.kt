/*
 * Reads and writes the person header wrapper, whose single field personData is a required CardItem
 * object parsed by CardItemAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object PersonDataWrapperAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.PersonDataWrapper> {

	private val RESPONSE_NAMES = listOf("personData")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetTagPersonHeaderDataByIdQuery.PersonDataWrapper {
		var personData: GetTagPersonHeaderDataByIdQuery.CardItem? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Unlike the optional object fields in the other adapters, this one has no
				// nullable() wrapper, because personData is non-null on the wrapper.
				0 -> personData =
					CardItemAdapter.obj().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Reached after the loop exits through break. An absent personData key fails here rather
		// than producing an empty wrapper.
		return GetTagPersonHeaderDataByIdQuery.PersonDataWrapper(
			personData = personData ?: missingField(reader, "personData")
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetTagPersonHeaderDataByIdQuery.PersonDataWrapper
	) {
		writer.name("personData")
		CardItemAdapter.obj().toJson(writer, customScalarAdapters, value.personData)
	}
}
