/*
 * Turns a PersonHeaderData into the ordered list of tag chips for the person header. map calls a
 * fixed sequence of private MutableList extension builders inside buildList. Each builder appends
 * at most one TagItem and adds nothing when its source is empty, zero or null, so the result may
 * be empty. Text comes from the injected ResourceManager, and dates are formatted by the injected
 * DateFormatter; these two are the only state the builders share. Items with showArrow = true
 * carry a TagHeaderPayload describing where a tap leads.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem

class PersonTagsMapper(
    private val resourceManager: ResourceManager,
    private val dateTimeUtils: DateFormatter,
) {
    /**
     * The call order below is the chip order. For example, a person with injuries, an empty
     * description and a current team yields the injuries link first and the team chip last.
     */
    fun map(data: PersonHeaderData): List<TagItem> =
        buildList {
            addCareerLinkItem(data.hasInjuries)
            addTextItem(data.description)
            addRelatedTeamItem(data)
            addTitleItem(data)
            addDateItem(data)
            addCountItem(data.count)
            addNumberItem(data.number)
            addNamesItem(data.names)
            addTeamItem(data)
        }

    /**
     * The payload marks a scroll to the injuries widget on the career tab: id holds the
     * scroll marker and data holds the widget item id.
     */
    private fun MutableList<TagItem>.addCareerLinkItem(show: Boolean) {
        if (show) {
            add(
                TagItem(
                    text = resourceManager.getString(StringResourceIds.injuriesLabel),
                    iconRes = DrawableIds.injuriesIcon,
                    showArrow = true,
                    payload =
                        TagHeaderPayload(
                            id = SCROLL_TO_WIDGET_ON_CAREER_TAB_PAYLOAD,
                            type = TagCategory.FOOTBALL_PERSON,
                            data = CAREER_TAB_WIDGET_PLAYER_INJURIES_ITEM_ID,
                        ),
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addTextItem(text: String) {
        if (text.isNotEmpty()) {
            add(
                TagItem(
                    text = text,
                    iconRes = DrawableIds.textIcon,
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addTitleItem(data: PersonHeaderData) {
        // Only the first matching label becomes a tag. A non-empty primaryLabel wins even when
        // secondaryLabel is set. secondaryLabel is taken whenever it is non-null, even if empty,
        // and in that case fallbackLabel is not reached.
        when {
            data.primaryLabel.isNotEmpty() -> {
                add(
                    TagItem(
                        text = data.primaryLabel,
                    ),
                )
            }

            data.secondaryLabel != null -> {
                add(
                    TagItem(
                        text = requireNotNull(data.secondaryLabel),
                    ),
                )
            }

            data.fallbackLabel.isNotEmpty() -> {
                add(
                    TagItem(
                        text = data.fallbackLabel,
                    ),
                )
            }
        }
    }

    private fun MutableList<TagItem>.addDateItem(data: PersonHeaderData) {
        // The start date gates the whole item: if it formats to null or empty, no date tag is
        // added, whatever the end date is.
        val formattedStartDate = dateTimeUtils.formatIsoToDayMonthYear(data.startDate)
        if (!formattedStartDate.isNullOrEmpty()) {
            val formattedEndDate = dateTimeUtils.formatIsoToDayMonthYear(data.endDate)
            // The years value is computed from the raw start and end dates. It is passed even when
            // the end date did not format and only the no-end template is used.
            val years = dateTimeUtils.getYearsBetween(data.startDate, data.endDate)
            add(
                TagItem(
                    text =
                        if (!formattedEndDate.isNullOrEmpty()) {
                            // Arguments go in the order start, end, years, and the string
                            // resource's placeholders must follow that order. Without an end, only
                            // start and years are passed to periodWithoutEnd.
                            resourceManager.getString(StringResourceIds.periodWithEnd, formattedStartDate, formattedEndDate, years)
                        } else {
                            resourceManager.getString(StringResourceIds.periodWithoutEnd, formattedStartDate, years)
                        },
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addNumberItem(count: Int) {
        // Zero counts as absent. Any other value, including a negative one, is shown after the
        // label with one space between them, e.g. number 7 gives the label followed by " 7".
        if (count != 0) {
            add(
                TagItem(
                    text = "${resourceManager.getString(StringResourceIds.numberLabel)} $count",
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addCountItem(count: Int) {
        // Same rule as addNumberItem, but it reads data.count and uses countLabel.
        if (count != 0) {
            add(
                TagItem(
                    text = "${resourceManager.getString(StringResourceIds.countLabel)} $count",
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addNamesItem(names: List<String>) {
        if (names.isNotEmpty()) {
            // The names are joined with a comma and a space, e.g. ["x", "y"] becomes "x, y", which
            // is then placed after the label.
            val namesString = names.joinToString(", ")
            add(
                TagItem(
                    text = "${resourceManager.getString(StringResourceIds.namesLabel)} $namesString",
                ),
            )
        }
    }

    /**
     * Uses the same payload shape as addTeamItem and the reducer's header payload, but shows no
     * icon. The team's icon goes into imageUrl and its slug into subtitle.
     */
    private fun MutableList<TagItem>.addRelatedTeamItem(data: PersonHeaderData) {
        val team = data.relatedTeam
        // A related team without a name gives no tag, even when its id, icon and slug are set.
        if (team != null && team.name.isNotEmpty()) {
            add(
                TagItem(
                    text = team.name,
                    showArrow = true,
                    payload =
                        TagHeaderPayload(
                            id = team.id,
                            type = TagCategory.FOOTBALL_TEAM,
                            imageUrl = team.icon,
                            title = team.name,
                            subtitle = team.slug,
                        ),
                ),
            )
        }
    }

    private fun MutableList<TagItem>.addTeamItem(data: PersonHeaderData) {
        val team = data.team
        // The current team follows the same name rule as the related team. It also shows the
        // teamIcon drawable, which the related-team chip does not.
        if (team != null && team.name.isNotEmpty()) {
            add(
                TagItem(
                    text = team.name,
                    iconRes = DrawableIds.teamIcon,
                    showArrow = true,
                    payload =
                        TagHeaderPayload(
                            id = team.id,
                            type = TagCategory.FOOTBALL_TEAM,
                            imageUrl = team.icon,
                            title = team.name,
                            subtitle = team.slug,
                        ),
                ),
            )
        }
    }

    private companion object {
        const val SCROLL_TO_WIDGET_ON_CAREER_TAB_PAYLOAD = "scroll_to_widget_on_career_tab"
        const val CAREER_TAB_WIDGET_PLAYER_INJURIES_ITEM_ID = "player_injuries_item_id"
    }
}
