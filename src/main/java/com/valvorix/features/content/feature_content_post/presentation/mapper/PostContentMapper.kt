/*
 * Returns a copy of the content whose body blocks carry the given flag, chosen by block kind and,
 * for images and iframes, by position; everything other than the items list is copied unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.mapper

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.features.content.feature_content_core.domain.model.ContentData

class PostContentMapper {
    fun applyFlagToBody(
        contentData: ContentData,
        flag: Boolean,
    ): ContentData {
        // Only the first image or iframe block in the body receives the flag; the other block kinds always do.
        val firstImageIndex =
            contentData.items?.indexOfFirst { it is StructuredBodyItem.ImageBlock || it is StructuredBodyItem.IFrameBlock }
        // When items is null, both the index and the mapped list stay null; when no image or
        // iframe exists, indexOfFirst gives -1, which matches no index.
        return contentData.copy(
            items =
                contentData.items?.mapIndexed { index, listItem ->
                    when {
                        // For [Text, Image, IFrame, Link], the first index is 1, so the Image is
                        // flagged, the IFrame at 2 is left as is, and the Link is flagged.
                        listItem is StructuredBodyItem.ImageBlock &&
                            firstImageIndex != null &&
                            index ==
                            firstImageIndex -> listItem.copy(flag = flag)
                        listItem is StructuredBodyItem.IFrameBlock &&
                            firstImageIndex != null &&
                            index ==
                            firstImageIndex -> listItem.copy(flag = flag)
                        // These kinds are flagged at any position; any other kind passes through
                        // unchanged.
                        listItem is StructuredBodyItem.EmbedBlock -> listItem.copy(flag = flag)
                        listItem is StructuredBodyItem.WebPageBlock -> listItem.copy(flag = flag)
                        listItem is StructuredBodyItem.LinkBlock -> listItem.copy(flag = flag)
                        listItem is StructuredBodyItem.ContentBlockerBlock -> listItem.copy(flag = flag)
                        else -> listItem
                    }
                },
        )
    }
}
