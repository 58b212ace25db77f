/*
 * Describes a GraphQL query that fetches the ids of the tags attached to one news item chosen by
 * id. serializeVariables hands id to TagRefAdapter. The NewsQueriesAdapter, wrapped by obj(),
 * parses the response into the chain Data, then NewsQueries, then Get, then a nullable list of
 * Tag. All nested classes compare by value, and the query itself compares by id alone.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.NewsQueriesAdapter
import com.valvorix.core.core_network.adapter.TagRefAdapter

class GetNewsTagsQuery(
	val id: String,
) : Query<GetNewsTagsQuery.Data> {
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

	override fun id(): String = "6534d2a4d3a01b1700fbead801d9411e2c10cef0268f0b5a049c79084f9997a7"

	override fun name(): String = "GetNewsTags"

	override fun document(): String = DOCUMENT

	override fun adapter(): Adapter<Data> = NewsQueriesAdapter.obj()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// The query object is passed whole, so the adapter reads id from it.
		TagRefAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	class Data(
		val newsQueries: NewsQueries,
	) : Query.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (newsQueries != other.newsQueries) return false
			return true
		}

		override fun hashCode(): Int {
			val result = newsQueries.hashCode()
			return result
		}

		override fun toString(): String = "Data(newsQueries=$newsQueries)"
	}

	class NewsQueries(
		val get: Get,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is NewsQueries) return false
			if (get != other.get) return false
			return true
		}

		override fun hashCode(): Int {
			val result = get.hashCode()
			return result
		}

		override fun toString(): String = "NewsQueries(get=$get)"
	}

	/**
	 * A null tags means the response carried no tag list. This is not the same as an empty list,
	 * because equals treats null and emptyList() as unequal.
	 */
	class Get(
		val tags: List<Tag>?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Get) return false
			if (tags != other.tags) return false
			return true
		}

		override fun hashCode(): Int {
			// tags may be null, and Kotlin's nullable hashCode() returns 0 in that case. So a Get
			// with no list hashes to 0, while one with an empty list hashes to 1, the hash of an
			// empty List.
			val result = tags.hashCode()
			return result
		}

		override fun toString(): String = "Get(tags=$tags)"
	}

	class Tag(
		val id: String,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Tag) return false
			if (id != other.id) return false
			return true
		}

		override fun hashCode(): Int {
			val result = id.hashCode()
			return result
		}

		override fun toString(): String = "Tag(id=$id)"
	}

	/**
	 * Only id takes part in equality, so two instances for the same news item are interchangeable.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetNewsTagsQuery) return false
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int {
		val result = id.hashCode()
		return result
	}

	override fun toString(): String = "GetNewsTagsQuery(id=$id)"

	companion object {
		val DOCUMENT: String
			get() = """query GetNewsTags(${'$'}id: ID!) { newsQueries { get(input: { id: ${'$'}id } ) { tags { id } } } }"""
	}
}
