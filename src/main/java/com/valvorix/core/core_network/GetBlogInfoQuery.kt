/*
 * Describes a GraphQL query for Apollo that fetches one blog's short info by id. Apollo sends the
 * text from `query` or the fixed `id()` value, and `IdInputAdapter12` writes the `id` variable.
 * `BlogsQueriesAdapter` reads the response into `Data`, then `BlogsQueries`, then `Get`, which
 * holds the fields of `BlogShortInfoFragment`. Each class compares and hashes by value.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.BlogsQueriesAdapter
import com.valvorix.core.core_network.adapter.IdInputAdapter12
import com.valvorix.core.core_network.fragment.BlogShortInfoFragment

class GetBlogInfoQuery(val id: String) : Query<GetBlogInfoQuery.Data> {
    override fun document(): String = query

    override fun name(): String = "GetBlogInfo"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Returns a fixed string rather than deriving it from `query`, so editing the query text does
     * not change this value.
     */
    override fun id(): String = "ab213d0a7bc3bb6ec217ebf08af4a63864391a79fceebe4510affdd09bfe0ff9"

    /**
     * Hands this whole query to `IdInputAdapter12`, which writes the `id` property, and passes
     * `withDefaults` through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean):
        Unit = IdInputAdapter12.write(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<Data> = BlogsQueriesAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GetBlogInfoQuery) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "GetBlogInfoQuery(id=$id)"

    /**
     * The field is nullable, and when it is null the hash is 0.
     */
    class Data(val blogsQueries: BlogsQueries?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            if (blogsQueries != other.blogsQueries) return false

            return true
        }

        override fun hashCode(): Int = blogsQueries?.hashCode() ?: 0

        override fun toString(): String = "Data(blogsQueries=$blogsQueries)"
    }

    /**
     * `get` is nullable, so a response with no `get` object still parses and leaves this null.
     */
    class BlogsQueries(val get: Get?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is BlogsQueries) return false

            if (get != other.get) return false

            return true
        }

        override fun hashCode(): Int = get?.hashCode() ?: 0

        override fun toString(): String = "BlogsQueries(get=$get)"
    }

    /**
     * `typename` keeps the raw `__typename` value. The fragment's fields live in
     * `blogShortInfoFragment`, not as direct properties.
     */
    class Get(val typename: String, val blogShortInfoFragment: BlogShortInfoFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Get) return false

            if (typename != other.typename) return false
            if (blogShortInfoFragment != other.blogShortInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Combines two hashes with a factor of 31. For example, hashes 5 and 7 give 31*5+7 =
            // 162.
            result = 31 * result + blogShortInfoFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Get(__typename=$typename, blogShortInfoFragment=$blogShortInfoFragment)"
    }

    companion object {
        /**
         * The getter rebuilds the string on each access. `${'$'}` writes a literal dollar sign, so
         * `$id` stays a GraphQL variable and is not a Kotlin template.
         */
        val query: String
            get() = "query GetBlogInfo(${'$'}id: ID!) { blogsQueries { " +
                "get(input: { id: ${'$'}id } ) { __typename ...BlogShortInfoFragment } } }  " +
                "fragment BlogShortInfoFragment on Blog " +
                "{ id title avatar { url } subscribersCount description founder { id name } }"
    }
}
