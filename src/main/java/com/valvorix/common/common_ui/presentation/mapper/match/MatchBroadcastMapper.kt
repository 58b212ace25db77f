/*
 * Converts broadcast messages into UI rows, one per message and in the same order. Each row gets
 * an icon chosen by icon type and an indicator text built from the minute, a goal label and the
 * details. Goal messages also get a background behind that text.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastIconType
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMessageUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import java.util.Locale

class MatchBroadcastMapper(
    private val resourceManager: ResourceManager
) {

    fun mapMessages(messages: List<MatchBroadcastMessage>): List<MatchBroadcastMessageUIModel> = messages.map { message ->
        MatchBroadcastMessageUIModel(
            id = message.id,
            eventIconId = getIconResource(iconType = message.iconType),
            eventIndicatorText = buildBroadcastText(message = message),
            showEventIndicatorTextBackground = message.iconType == MatchBroadcastIconType.GOAL,
            textMessage = message.textMessage,
            messageImage = message.image,
        )
    }

    /**
     * Joins the minute, the optional goal label and the details. Example: text "45", a GOAL icon
     * and details "Smith" give the formatted minute followed by " <GOAL LABEL> Smith". The same
     * message with a YELLOW_CARD icon gives the minute followed by " Smith". Empty text with null
     * details gives an empty string.
     */
    private fun buildBroadcastText(message: MatchBroadcastMessage): String {
        val minute = if (message.text.isNotEmpty()) {
            resourceManager.getString(StringResourceIds.matchBroadcastMinute, message.text)
        } else {
            ""
        }
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        val goal = if (message.iconType == MatchBroadcastIconType.GOAL) {
            " ${resourceManager.getString(StringResourceIds.matchBroadcastGoal).uppercase(Locale.ROOT)}"
        } else {
            ""
        }
        // The goal label is only shown together with non-empty details
        val details = if (!message.details.isNullOrEmpty()) "$goal ${message.details}" else ""
        return "$minute$details"
    }

    /**
     * A null icon type gets the same drawable as EMPTY.
     */
    private fun getIconResource(iconType: MatchBroadcastIconType?): Int = when (iconType) {
        null, MatchBroadcastIconType.EMPTY -> DrawableIds.icBroadcastEmpty
        MatchBroadcastIconType.ATTENTION -> DrawableIds.icBroadcastAttention
        MatchBroadcastIconType.GOAL -> DrawableIds.icBroadcastGoal
        MatchBroadcastIconType.RED_CARD -> DrawableIds.icBroadcastRedCard
        MatchBroadcastIconType.YELLOW_CARD -> DrawableIds.icBroadcastYellowCard
        MatchBroadcastIconType.YELLOW_RED_CARD -> DrawableIds.icBroadcastYellowRedCard
        MatchBroadcastIconType.SUBSTITUTION -> DrawableIds.icBroadcastSubstitution
    }
}
