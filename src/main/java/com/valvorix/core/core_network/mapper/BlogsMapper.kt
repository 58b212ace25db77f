package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.core.core_network.fragment.BlogShortInfoFragment

class BlogsMapper {
    fun map(blog: BlogShortInfoFragment?): BlogInfoModel? = mapBlogInfo(blog)

    /** A post without a blog gives null; a blog without an avatar gets an empty logo. */
    fun mapBlogInfo(blog: BlogShortInfoFragment?): BlogInfoModel? = blog?.let {
        BlogInfoModel(
            id = it.id,
            name = it.title,
            logo = it.avatar?.url?.toString().orEmpty(),
            description = it.description.orEmpty(),
            founderName = it.founder.name,
            founderId = it.founder.id,
        )
    }
}
