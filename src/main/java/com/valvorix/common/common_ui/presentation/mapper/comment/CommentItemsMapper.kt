/*
 * Turns a page of comments, plus optional tag filters, super tags and ad models, into one flat
 * list of items for the comments screen. buildCommentItems puts a tag-filter row and an other-app
 * panel first, then an optional content blocker, then the comments. It stamps the current user's
 * roles on each comment model, runs applyCommentTags to attach app badges, and runs insertAds to
 * place banners between items. A footer banner goes last. The selected entry in availableFilters
 * decides both whether the panel appears and whether badges are shown, and the injected
 * AppTypeHolder supplies the current app's team tag id.
 */
package com.valvorix.common.common_ui.presentation.mapper.comment

import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.comments.CommentContentBlocker
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentAdBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentNativeAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagsFiltersUIModel
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder

class CommentItemsMapper(
    private val appTypeHolder: AppTypeHolder
) {
    fun buildCommentItems(
        superTags: CommentSuperTagsModel?,
        availableFilters: List<CommentTagFilterUIModel>?,
        commentsModel: CommentsPageModel,
        loadFirstPage: Boolean,
        roles: Set<UserRole>,
        aaBanner: AaBannerModel?,
        nativeBanner: AdCommentChatNativeBannerModel?,
        adsFooterBannerModel: AdsFooterBannerModel?
    ): List<ListItem> {
        val tags = superTags
        val tagFilters = availableFilters
        val commentsResult = commentsModel
        val showContentBlocker = loadFirstPage
        val currentUserRoles = roles
        val footerBanner = adsFooterBannerModel
        val tagsItem = buildTagFilters(tagFilters)
        val otherAppPanelItem = buildOtherAppPanel(tagFilters)
        // The blocker leads the comments only when the first page is being loaded and there is no
        // next page, which means the whole comment set arrived in this one page.
        val commentItems = if (showContentBlocker && !commentsResult.hasNextPage) {
            listOf(CommentContentBlocker("comments_content_blocker_item_id")) + commentsResult.data
        } else {
            commentsResult.data
        }
        // Header rows come before comments, so the indexes used later in insertAds count these
        // rows as well. Roles are copied onto both comment model types, and every other item
        // passes through unchanged.
        val items: List<ListItem> = (tagsItem + otherAppPanelItem + commentItems)
            .map { item ->
                when (item) {
                    is CommentResponseModel -> item.copy(currentUserRoles = currentUserRoles)
                    is ParentCommentModel -> item.copy(currentUserRoles = currentUserRoles)
                    else -> item
                }
            }
        val itemsWithTags = applyCommentTags(
            tagFilters = tagFilters,
            comments = items,
            tags = tags
        )
        // The footer is appended after the ads are inserted, so it always ends the list. It is
        // skipped while the page is still loading.
        return insertAds(
            items = itemsWithTags,
            nativeBanner = nativeBanner,
            aaBanner = aaBanner
        ).toMutableList().apply {
            if (footerBanner != null && !commentsResult.loading) {
                add(createFooterBanner(footerBanner))
            }
        }
    }

    private fun createFooterBanner(footerBanner: AdsFooterBannerModel) = AdsFooterBannerUIModel(
        id = "ads_footer_banner_id",
        adUnitId = footerBanner.adUnitId,
    )

    private fun buildTagFilters(tagFilters: List<CommentTagFilterUIModel>?): List<ListItem> {
        // A filter row needs at least two filters. A null list, or one with zero or one filter,
        // yields no row, and applyCommentTags uses the same threshold.
        return if (tagFilters != null && tagFilters.size >= 2) {
            listOf(
                CommentTagsFiltersUIModel(
                    id = "comments_tag_filters_item_id",
                    filters = tagFilters
                )
            )
        } else {
            emptyList()
        }
    }

    private fun buildOtherAppPanel(tagFilters: List<CommentTagFilterUIModel>?): List<ListItem> {
        // Only the first selected filter counts, and no selection or a null list yields nothing.
        // The panel appears only for a tag that is neither ALL_COMMENT nor this app's own team
        // tag. Its id embeds the tag id, so each tag gets a distinct id.
        return tagFilters?.find { it.selected }?.let { filter ->
            val allComments = filter.tagId == "ALL_COMMENT"
            val currentTag = filter.tagId == appTypeHolder.appType.teamTagId
            if (allComments || currentTag) {
                emptyList()
            } else {
                listOf(
                    CommentFromOtherAppUIModel(
                        id = "comments_from_other_app_panel ${filter.tagId}",
                        appName = filter.title,
                        appLogo = filter.tagLogo.orEmpty(),
                        appUrl = filter.appUrl,
                        colorLight = filter.colorLight,
                        colorDark = filter.colorDark
                    )
                )
            }
        }.orEmpty()
    }

    fun applyCommentTags(
        tagFilters: List<CommentTagFilterUIModel>?,
        comments: List<ListItem>,
        tags: CommentSuperTagsModel?
    ): List<ListItem> {
        // Comments come back unchanged when there are fewer than two filters or when no filter is
        // selected.
        return if (tagFilters == null || tagFilters.size < 2) {
            comments
        } else {
            val selectedFilter = tagFilters.find { it.selected } ?: return comments
            val allCommentsSelected = selectedFilter.tagId == "ALL_COMMENT"
            comments.map {
                when (it) {
                    is CommentResponseModel -> {
                        // The lowercased appName is matched against each super tag's id, so a
                        // comment with appName "Foo" matches only a tag whose id is "foo". An
                        // empty appName or a null tags model leaves appBadge null.
                        val tag = tags?.allSuperTags?.find { tag -> tag.id == it.appName.lowercase() }
                        val appBadge = tag?.toCommentAuthor()
                        // The badge is shown only under the ALL_COMMENT filter, but
                        // shouldShowAppModalOnAction is true whenever a badge was found, whatever
                        // filter is selected.
                        val showAppBadge = it.appName.isNotEmpty() && appBadge != null && allCommentsSelected
                        it.copy(
                            commentAppBadge = appBadge,
                            showAppBadge = showAppBadge,
                            shouldShowAppModalOnAction = appBadge != null
                        )
                    }
                    is ParentCommentModel -> {
                        val tag = tags?.allSuperTags?.find { tag -> tag.id == it.appName.lowercase() }
                        val appBadge = tag?.toCommentAuthor()
                        val showAppBadge = it.appName.isNotEmpty() && appBadge != null && allCommentsSelected
                        it.copy(
                            commentAppBadge = appBadge,
                            showAppBadge = showAppBadge,
                            shouldShowAppModalOnAction = appBadge != null
                        )
                    }
                    else -> it
                }
            }
        }
    }

    // Native banner goes before the item at its target position, AA banner before every tenth item starting at index 3.
    fun insertAds(
        items: List<ListItem>,
        nativeBanner: AdCommentChatNativeBannerModel?,
        aaBanner: AaBannerModel?
    ): List<ListItem> = arrayListOf<ListItem>().apply {
        // Indexes refer to the input list, not the growing output. With 25 items, AA banners
        // precede indexes 3, 13 and 23. If targetPosition is also 3, the native banner lands
        // before the AA banner. A targetPosition past the last index adds no native banner.
        items.forEachIndexed { index, item ->
            if (nativeBanner?.targetPosition == index) {
                add(createNativeBanner(banner = nativeBanner, item = item))
            }
            if (aaBanner != null && index % 10 == 3) {
                add(createRelatedAdBanner(banner = aaBanner, item = item))
            }
            add(item)
        }
    }

    /**
     * The id is built from the following item's itemId, so each AA banner gets a distinct id.
     * offsets is true when that item is a CommentResponseModel.
     */
    private fun createRelatedAdBanner(banner: AaBannerModel, item: ListItem) = CommentAdBannerUIModel(
        id = "ad_aa_banner_related_to_${item.itemId}",
        adUnitId = banner.adUnitId,
        offsets = item is CommentResponseModel
    )

    /**
     * The fixed id is safe because the target index matches at most once per call, giving at most
     * one native banner.
     */
    private fun createNativeBanner(
        banner: AdCommentChatNativeBannerModel,
        item: ListItem
    ) = CommentNativeAdUIModel(
        id = "ad_native_banner_item_id",
        icon = banner.icon,
        title = banner.title,
        text = banner.text,
        buttonText = banner.buttonText,
        bottomOffset = item is CommentResponseModel,
        onClick = banner.onClick
    )

    private fun CommentSuperTagModel.toCommentAuthor() = AppBadgeModel(
        appName = title,
        appLogo = appLogoUrl,
        appLightColor = colorLight,
        appDarkColor = colorDark,
        appUrl = appUrl,
        tagLogo = tagLogoUrl
    )

    /**
     * True when no filter row would be built (null list or fewer than two filters) or when
     * ALL_COMMENT is the selected filter.
     */
    fun shouldShowAllFilter(
        selectedCommentTagFilter: CommentTagFilterUIModel,
        list: List<CommentTagFilterUIModel>?
    ) = list == null || list.size < 2 || selectedCommentTagFilter.tagId == "ALL_COMMENT"
}
