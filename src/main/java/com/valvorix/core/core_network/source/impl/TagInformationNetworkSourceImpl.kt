/*
 * Fetches a tag's short info through GetTagInfoQuery and maps it to a TagModel. Both public
 * methods delegate to one private loader and differ only in the id type they request.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.core.core_network.GetTagInfoQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_network.type.TagIdType

class TagInformationNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagsMapper: TagMapper,
    private val localeMapper: LanguageMapper,
) : ReactionSource {

    /**
     * A null id or language becomes an empty string before the query is built, so a request is
     * always sent; byHru selects TagIdType.HRU, otherwise TagIdType.TAG.
     */
    private suspend fun reloadTagData(id: String?, language: String?, byHru: Boolean): TagModel {
        val response = apolloClient.query(
            query = GetTagInfoQuery(
                id = id.orEmpty(),
                idType = if (byHru) TagIdType.HRU else TagIdType.TAG,
                language = localeMapper.toLanguage(language.orEmpty()),
            )
        ).execute()

        // A null anywhere along data, tagQueries, get or tagShortFragment skips the mapper and
        // throws.
        val tag = response.data?.tagQueries?.get?.tagShortFragment?.let { tagsMapper.toTag(it) }
            ?: throw EmptyServerDataException(query = "LoadTagMainData by hru:$byHru, by id:$byHru")

        return tag
    }

    override suspend fun addReaction(id: String?, language: String?): TagModel {
        return reloadTagData(id = id, language = language, byHru = false)
    }

    /**
     * Passes byHru = true, so id is sent with TagIdType.HRU rather than TagIdType.TAG.
     */
    override suspend fun removeReaction(id: String?, language: String?): TagModel {
        return reloadTagData(id = id, language = language, byHru = true)
    }
}
