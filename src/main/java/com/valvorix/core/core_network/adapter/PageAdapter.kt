/*
 * Converts one page of matches for a season query: a nullable pageInfo object and a nullable list
 * of nullable match items. Both fields are optional, so fromJson returns whatever it has collected
 * as soon as selectName yields anything other than 0 or 1. toJson writes both keys whether or not
 * they are null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

object PageAdapter : Adapter<GetMatchesBySeasonsIdPagedQuery.PageListMatches> {

	private val RESPONSE_NAMES = listOf("pageInfo", "list")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetMatchesBySeasonsIdPagedQuery.PageListMatches {
		var pageInfo: GetMatchesBySeasonsIdPagedQuery.PageInfo? = null
		var list: List<GetMatchesBySeasonsIdPagedQuery.ListItem?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> pageInfo =
					PageInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
				// Read the chain from the inside out: obj(true) buffers each item object before
				// TypenameFragmentAdapter37 reads it, the first nullable() lets an item be null,
				// list() reads the array, and the last nullable() lets the whole array be null.
				1 -> list =
					TypenameFragmentAdapter37.obj(true).nullable().list().nullable()
						.fromJson(reader, customScalarAdapters)
				else -> return GetMatchesBySeasonsIdPagedQuery.PageListMatches(
					pageInfo = pageInfo,
					list = list
				)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetMatchesBySeasonsIdPagedQuery.PageListMatches
	) {
		writer.name("pageInfo")
		PageInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
		writer.name("list")
		TypenameFragmentAdapter37.obj(true).nullable().list().nullable()
			.toJson(writer, customScalarAdapters, value.list)
	}
}
