/*
 * Checks that the comment list mapper adds a panel for another club's app between the filter row
 * and the footer banner when the selected tag filter belongs to another club. It also checks that
 * the panel is left out when the selected tag is the app's own club tag. One helper fixes every
 * input except the selected tag id, so the two cases differ only in that id.
 */
package com.valvorix.common.common_ui.presentation.mapper.comment

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagsFiltersUIModel
import com.valvorix.common.common_utils.common_app.app_type_holder.impl.AppTypeHolderImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class CommentItemsMapperTest {
    /**
     * The mapper is bound to DYNAMO_KYIV, so DYNAMO_KYIV.teamTagId counts as the app's own club
     * tag in the second case.
     */
    private val mapper = CommentItemsMapper(AppTypeHolderImpl(AppType.DYNAMO_KYIV, "app", 1, "Dynamo"))

    /**
     * The second filter is always selected and carries the given tag id, title and logo; "All" is
     * selected only for "ALL_COMMENT", so it is unselected in both calls here.
     */
    private fun build(selectedTagId: String) = mapper.buildCommentItems(
        superTags = null,
        availableFilters = listOf(
            CommentTagFilterUIModel(title = "All", selected = selectedTagId == "ALL_COMMENT"),
            CommentTagFilterUIModel(title = "Milan", tagLogo = "milan.png", tagId = selectedTagId, selected = true),
        ),
        commentsModel = CommentsPageModel(hasNextPage = false),
        loadFirstPage = false,
        roles = setOf(UserRole.USER),
        aaBanner = null,
        nativeBanner = null,
        adsFooterBannerModel = AdsFooterBannerModel("footer-unit"),
    )

    @Test
    fun anotherClubsFilterGetsItsAppPanelAndTheFooterBannerComesLast() {
        val items = build(AppType.AC_MILAN.teamTagId)
        assertEquals(
            listOf(CommentTagsFiltersUIModel::class, CommentFromOtherAppUIModel::class, AdsFooterBannerUIModel::class),
            items.map { it::class },
        )
        // The panel's name and logo appear only on the selected filter, so these checks show that
        // the panel takes the filter's title and tagLogo.
        assertEquals("Milan", (items[1] as CommentFromOtherAppUIModel).appName)
        assertEquals("milan.png", (items[1] as CommentFromOtherAppUIModel).appLogo)
        // The banner's ad unit id is passed straight through from AdsFooterBannerModel.
        assertEquals("footer-unit", (items[2] as AdsFooterBannerUIModel).adUnitId)

        // The app's own club tag shows no other-app panel.
        assertEquals(
            listOf(CommentTagsFiltersUIModel::class, AdsFooterBannerUIModel::class),
            build(AppType.DYNAMO_KYIV.teamTagId).map { it::class },
        )
    }
}
