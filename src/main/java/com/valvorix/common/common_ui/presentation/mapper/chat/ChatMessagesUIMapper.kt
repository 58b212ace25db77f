/*
 * Builds the flat row list for a chat screen from one ConfigData snapshot. The list holds an
 * optional head paging row, then the messages interleaved with an unread marker and ads, then an
 * optional tail paging row. The public map call runs these three steps in that fixed order on one
 * mutable list. Each message becomes either a deleted or a text model carrying its author, date,
 * quoted message and moderator flags. Native and AA banner placement both hang off the ads anchor
 * message: its index fixes which positions get AA banners and which nearby positions stay free of
 * them.
 */
package com.valvorix.common.common_ui.presentation.mapper.chat

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import compose.ThemeColors
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatRelatedMessage
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.links.LinkAnnotator
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.AdsChatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatAdNativeBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatQuotedMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatUserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.DeletedChatMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class ChatMessagesUIMapper(
    private val dateTimeUtil: DateFormatter,
    private val resourceManager: ResourceManager,
    private val appTypeHolder: AppTypeHolder,
) {

    /**
     * An empty message list yields an empty result, so paging rows are never shown without
     * messages.
     */
    fun map(configData: ConfigData): List<Any> = with(configData) {
        if (messages.isEmpty()) {
            return@with emptyList()
        }

        val uiModelList = mutableListOf<Any>()
        with(uiModelList) {
            addHeadState(
                type = nextLoadUIStateType,
                showLoader = hasNext,
            )
            addMessages(
                messages = messages,
                unreadDividerRelatedId = unreadDividerRelatedId,
                adsAnchorId = adsAnchorId,
                currentUserId = currentUserId,
                currentUserRoles = currentUserRoles,
                nativeBannerModel = nativeBannerModel,
                aaBannerModel = aaBannerModel,
            )
            addTailState(
                type = prevLoadUIStateType,
                showLoader = hasPrevious,
            )
        }
        return uiModelList
    }

    /**
     * An error state wins over the loader even when more pages exist. Any other state adds a
     * loader only if showLoader is true, and otherwise adds nothing.
     */
    private fun MutableList<Any>.addHeadState(type: LoadUIStateType, showLoader: Boolean) {
        when (type) {
            LoadUIStateType.ERROR -> {
                ChatPageErrorUIModel(
                    itemId = "head_page_error_item_id",
                    position = ChatPageErrorUIModel.Position.HEAD,
                )
            }

            else -> {
                if (showLoader) {
                    ChatLoaderUIModel(itemId = "head_page_loader_item_id")
                } else {
                    null
                }
            }
        }?.let { add(it) }
    }

    /**
     * Mirrors the head logic for the other end of the list, with its own fixed item ids so both
     * rows can coexist.
     */
    private fun MutableList<Any>.addTailState(type: LoadUIStateType, showLoader: Boolean) {
        when (type) {
            LoadUIStateType.ERROR -> {
                ChatPageErrorUIModel(
                    itemId = "tail_page_error_item_id",
                    position = ChatPageErrorUIModel.Position.TAIL,
                )
            }

            else -> {
                if (showLoader) {
                    ChatLoaderUIModel(itemId = "tail_page_loader_item_id")
                } else {
                    null
                }
            }
        }?.let { add(it) }
    }

    private fun MutableList<Any>.addMessages(
        messages: List<ChatMessageModel>,
        unreadDividerRelatedId: String,
        adsAnchorId: String,
        currentUserId: String,
        currentUserRoles: Set<UserRole>,
        nativeBannerModel: AdCommentChatNativeBannerModel?,
        aaBannerModel: AaBannerModel?,
    ) {
        // The anchor's remainder sets the AA banner phase so that one slot lines up with the
        // anchor. With 25 messages and no anchor, modulo is 24 % 10 = 4, so slots fall after
        // indices 4, 14 and 24, the last message included.
        val anchorIndex = messages.indexOfFirst { it.id == adsAnchorId }
        val modulo =
            if (anchorIndex == -1) (messages.size - 1) % AD_DISTANCE else anchorIndex % AD_DISTANCE
        // With a native banner, positions within five of the anchor stay free of AA banners, or
        // 0..5 when the anchor is missing. Without a native banner the range is empty. For anchor
        // index 13 the range is 8..18, so of slots 3, 13 and 23 only 13 is skipped.
        val aaBannerMessageIdRange = when {
            nativeBannerModel == null -> IntRange.EMPTY
            anchorIndex == -1 -> 0..5
            else -> (anchorIndex - 5)..(anchorIndex + 5)
        }

        messages.forEachIndexed { idx, msg ->
            val list = this
            // The ChatLoadingItemUIModel goes before the matching message. After it come the
            // message itself, then the native banner after the anchor, then any AA banner; this
            // order decides what sits directly under each message.
            if (msg.id == unreadDividerRelatedId) {
                list.add(ChatLoadingItemUIModel())
            }
            list.add(mapMessage(msg, currentUserId, currentUserRoles))
            // The native banner follows the anchor message, and if no message id equals
            // adsAnchorId no native banner appears.
            if (msg.id == adsAnchorId && nativeBannerModel != null) {
                list.add(mapNativeBanner(nativeBannerModel))
            }
            list.addAdBanner(aaBannerModel, idx, msg.id, aaBannerMessageIdRange, modulo)
        }
    }

    // Places a banner every AD_DISTANCE messages, but not within the range around the native banner.
    private fun MutableList<Any>.addAdBanner(
        aaBannerModel: AaBannerModel?,
        position: Int,
        relatedMessageId: String,
        aaBannerMessageIdRange: IntRange,
        modulo: Int
    ) {
        if (aaBannerModel == null || position % AD_DISTANCE != modulo) {
            return
        }
        // Adds the banner only when the position lies outside the range on either side. The empty
        // range has first greater than last, so this test passes for every position.
        if (aaBannerMessageIdRange.last < position || aaBannerMessageIdRange.first > position) {
            val adsAaChatItemUIModel = AdsChatItemUIModel(
                itemId = "ad_aa_banner_related_to_$relatedMessageId",
                adModel = aaBannerModel.content
            )
            add(adsAaChatItemUIModel)
        }
    }

    private fun mapNativeBanner(nativeBannerModel: AdCommentChatNativeBannerModel) =
        ChatAdNativeBannerUIModel(
            itemId = "ad_native_banner_item_id",
            icon = nativeBannerModel.icon,
            title = nativeBannerModel.title,
            text = nativeBannerModel.text,
            buttonText = nativeBannerModel.buttonText,
            onClick = nativeBannerModel.onClick
        )

    private fun mapMessage(
        message: ChatMessageModel,
        currentUserId: String,
        currentUserRoles: Set<UserRole>
    ): ChatItem = with(message) {
        // Deleted messages drop the original text and show a localized placeholder, and their self
        // flag also requires a non-empty author id.
        if (isDeleted) {
            with(author) {
                DeletedChatMessageUIModel(
                    itemId = "deleted_message_item_id" + message.id,
                    author = ChatUserUIModel(
                        id = id,
                        splitName = name.split(" "),
                        icon = icon,
                        hasActivePremium = hasActivePremium ?: false
                    ),
                    selfMessage = id.isNotEmpty() && id == currentUserId,
                    text = resourceManager.getString(StringResourceIds.messageDeleted)
                )
            }
        } else {
            val textString = text
            // Delete rights come from the chat moderator role and ban rights from the comment
            // moderator role, while the premium icon color follows the app type.
            TextChatMessageUIModel(
                itemId = "text_message_item_id" + message.id,
                entityId = message.id,
                author = with(author) {
                    // Splitting on single spaces gives the name parts, so "Ann Lee" becomes
                    // ["Ann", "Lee"].
                    ChatUserUIModel(
                        id = id,
                        splitName = name.split(" "),
                        icon = icon,
                        hasActivePremium = hasActivePremium ?: false
                    )
                },
                date = dateTimeUtil.formatRelativeDateTime(resourceManager::getString, dateMs),
                text = textString,
                annotatedText = buildLinkedText(text),
                selfMessage = author.id == currentUserId,
                chatQuotedMessage = chatRelatedMessage.let(::mapAuthor),
                currentUserCanDeleteAnyMessage = currentUserRoles.contains(UserRole.MODERATOR_CHAT),
                currentUserCanBanAnyUser = currentUserRoles.contains(UserRole.MODERATOR_COMMENT),
                premiumIconColor = resolveThemeColor(),
            )
        }
    }

    /**
     * Underlines the links found by LinkAnnotator in normal weight and style, producing annotated
     * text alongside the plain text.
     */
    private fun buildLinkedText(text: String) = LinkAnnotator.annotate(
        text = text,
        style = SpanStyle(
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            textDecoration = TextDecoration.Underline
        )
    )

    /**
     * Only the DORTMUND app type gets its own palette, and every other type uses the standard
     * colors.
     */
    private fun resolveThemeColor() = if (appTypeHolder.appType == AppType.DORTMUND) {
        ThemeColors.dortmund()
    } else {
        ThemeColors.standard()
    }

    /**
     * Maps the quoted message, returning null for null. A deleted quote shows the localized
     * placeholder instead of its text while keeping the deleted flag.
     */
    private fun mapAuthor(msg: ChatRelatedMessage?): ChatQuotedMessageUIModel? {
        if (msg == null) return null
        return msg.run {
            ChatQuotedMessageUIModel(
                id = id,
                text = if (msg.isDeleted) {
                    resourceManager.getString(StringResourceIds.messageDeleted)
                } else {
                    text
                },
                splitAuthorName = authorName.split(" "),
                deleted = isDeleted,
                authorHasActivePremium = authorHasActivePremium ?: false
            )
        }
    }

    /**
     * Holds everything one map call needs. The next type and hasNext drive the head row, the
     * previous type and hasPrevious drive the tail row, and adsAnchorId ties both banner kinds to
     * one message.
     */
    data class ConfigData(
        val messages: List<ChatMessageModel>,
        val unreadDividerRelatedId: String,
        val adsAnchorId: String,
        val nativeBannerModel: AdCommentChatNativeBannerModel?,
        val aaBannerModel: AaBannerModel?,
        val currentUserId: String,
        val currentUserRoles: Set<UserRole>,
        val nextLoadUIStateType: LoadUIStateType,
        val prevLoadUIStateType: LoadUIStateType,
        val hasNext: Boolean,
        val hasPrevious: Boolean,
    )

    private companion object {
        /**
         * The spacing, in message positions, between AA banner slots, which also sets the phase
         * taken from the anchor index.
         */
        const val AD_DISTANCE = 10
    }
}
