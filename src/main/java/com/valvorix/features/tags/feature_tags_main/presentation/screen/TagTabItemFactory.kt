/*
 * Builds the ordered list of tab models for a tag screen from its state: one entry for each
 * available built-in tab type that the tag's category supports, followed by one entry for each
 * custom tab. Every page model carries a lambda that creates its fragment later instead of a
 * fragment instance. Those lambdas capture the state and the argument bundle passed to
 * createTabItems. The category decides both whether a tab exists and which fragment class it
 * opens. Some tabs become redirect models with no fragment: team statistics points at the squad,
 * and a custom tab that has a URL opens it externally.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagItem
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragment
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedFragment
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragment
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.TagPersonStatisticsFragment
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.TagTournamentStatisticsFragment
import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.TagTournamentTransfersFragment
import com.valvorix.features.tags.feature_tags_main.presentation.model.RedirectType
import com.valvorix.features.tags.feature_tags_main.presentation.model.TabListItem
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagCustomPageUIModel
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagPageUIModel
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagRedirectTabUIModel

/**
 * Keeps no state besides the resource manager that resolves tab titles, so each result depends
 * only on the arguments of that call.
 */
class TagTabItemFactory(
    private val resourceManager: ResourceManager,
) {
    /**
     * The result keeps the order of state.availableTabs, then appends state.customTabs. Built-in
     * types the category does not support map to null and are dropped by mapNotNull. For example,
     * a FOOTBALL_PERSON tag with availableTabs [MAIN, TRANSFERS] gets only the main tab, because
     * the transfers branch returns null for that category. Custom tabs are never dropped.
     * arguments may be null, and it is used only inside the calendar and tournament statistics
     * fragment lambdas.
     */
    fun createTabItems(
        state: TagsMainScreenState,
        arguments: Bundle?,
    ): List<TabListItem> {
        val baseTabs =
            state.availableTabs.mapNotNull { tabType ->
                createTabItem(
                    tabType = tabType,
                    state = state,
                    arguments = arguments,
                )
            }
        // Each custom item becomes either an external redirect or a custom page, depending on
        // whether it has a URL.
        val customTabs = state.customTabs.map { item -> createCustomOrInfoTabItem(item, state) }
        return baseTabs + customTabs
    }

    /**
     * This when is an exhaustive expression over TagsTab, so a new enum value will not compile
     * until it gets a branch here. A null result means this tab has no page for the tag's
     * category.
     */
    private fun createTabItem(
        tabType: TagsTab,
        state: TagsMainScreenState,
        arguments: Bundle?,
    ): TabListItem? =
        when (tabType) {
            // Main, news, career, table, squad and posts are built for every category; only their
            // fragment builders receive the category.
            TagsTab.MAIN ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabMain),
                    fragment = { createMainFeedFragment(state = state) },
                    tab = TagsTab.MAIN,
                )

            // Statistics depends on the category: team becomes a redirect, tournament and person
            // get pages, and any other category is dropped.
            TagsTab.STATISTICS ->
                createStatisticsTabItem(
                    state = state,
                    pageSubTab = state.pageSubTab,
                    arguments = arguments,
                )

            // CALENDAR maps to the matches screens and exists only for team and tournament tags.
            TagsTab.CALENDAR ->
                createMatchesTabItem(
                    state = state,
                    arguments = arguments,
                )

            TagsTab.NEWS ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabNews),
                    fragment = { createNewsFeedFragment(state = state) },
                    tab = TagsTab.NEWS,
                )

            // The same state is passed twice, so the anchor id comes from
            // state.requestedStartAnchorItemId.
            TagsTab.CAREER ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCareer),
                    fragment = { createCareerTabFragment(state = state, anchorState = state) },
                    tab = TagsTab.CAREER,
                )

            TagsTab.TABLE ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabTable),
                    fragment = { createTableTabFragment(state = state) },
                    tab = TagsTab.TABLE,
                )

            // Cost and transfers return null for categories without a matching fragment, which
            // removes the tab from the list.
            TagsTab.COST ->
                createCostTabItem(state = state)

            TagsTab.SQUAD ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabSquad),
                    fragment = { createSquadTabFragment(state = state) },
                    tab = TagsTab.SQUAD,
                )

            TagsTab.TRANSFERS ->
                createTransfersTabItem(state = state)

            TagsTab.POSTS ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabPosts),
                    fragment = { createPostsFeedTabFragment(state = state) },
                    tab = TagsTab.POSTS,
                )
        }

    private fun createPostsFeedTabFragment(state: TagsMainScreenState): Fragment =
        PostsFeedFragment.create(
            postsTag = state.tagId,
            category = state.tagCategory,
            tagObjectName = state.tagObjectName,
            tagObjectLogo = state.tagObjectLogo,
            tagObjectId = state.tagObjectId,
            isWithSportsSelectorInToolbar = false,
            isTagFeedTypeSwitcher = true,
        )

    private fun createNewsFeedFragment(state: TagsMainScreenState): Fragment =
        NewsFeedFragment.newInstance(
            tagId = state.tagId,
            tagTitle = state.tagObjectName,
            tagLogo = state.tagObjectLogo,
            isMain = false,
            tagCategory = state.tagCategory,
            tagObjectId = state.tagObjectId,
            isTagsSubscriptionAvailable = true,
            showTopFab = true,
        )

    /**
     * anchorState is read only for its anchor item id; everything else comes from state.
     */
    private fun createCareerTabFragment(
        state: TagsMainScreenState,
        anchorState: TagsMainScreenState,
    ): CareerFragment =
        CareerFragment.newInstance(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            tagCategory = state.tagCategory,
            elementAnchorId = anchorState.requestedStartAnchorItemId,
        )

    private fun createMainFeedFragment(state: TagsMainScreenState): Fragment =
        MainFeedFragment.newInstance(
            tagId = state.tagId,
            tagCategory = state.tagCategory,
            tagObjectName = state.tagObjectName,
            tagObjectLogo = state.tagObjectLogo,
            tagObjectId = state.tagObjectId,
        )

    /**
     * Squad receives state.pageSubTab, so a requested sub tab reaches this screen as well as
     * tournament statistics.
     */
    private fun createSquadTabFragment(state: TagsMainScreenState): Fragment =
        SquadFragment.create(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            tagCategory = state.tagCategory,
            subTab = state.pageSubTab,
        )

    /**
     * Transfers exist only for football team and tournament tags. Both branches share the title
     * and tab value and differ only in the fragment they build.
     */
    private fun createTransfersTabItem(state: TagsMainScreenState): TagPageUIModel? =
        when (state.tagCategory) {
            TagCategory.FOOTBALL_TEAM ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabTransfers),
                    fragment = { createTeamTransfersFragment(state = state) },
                    tab = TagsTab.TRANSFERS,
                )

            TagCategory.FOOTBALL_TOURNAMENT ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabTransfers),
                    fragment = { createTournamentTransfersFragment(state = state) },
                    tab = TagsTab.TRANSFERS,
                )

            else -> null
        }

    /**
     * Cost covers team, tournament and person tags, and these are the only items flagged with the new label.
     */
    private fun createCostTabItem(state: TagsMainScreenState): TagPageUIModel? =
        when (state.tagCategory) {
            TagCategory.FOOTBALL_TEAM ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCost),
                    fragment = { createTeamCostFragment(state = state) },
                    showNewLabel = true,
                    tab = TagsTab.COST,
                )

            TagCategory.FOOTBALL_TOURNAMENT ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCost),
                    fragment = { createTournamentCostFragment(state = state) },
                    showNewLabel = true,
                    tab = TagsTab.COST,
                )

            TagCategory.FOOTBALL_PERSON ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCost),
                    fragment = { createPersonCostFragment(state = state) },
                    showNewLabel = true,
                    tab = TagsTab.COST,
                )

            else -> null
        }

    /**
     * The object id is passed as statObjectId, next to the tag id.
     */
    private fun createTeamTransfersFragment(state: TagsMainScreenState): Fragment =
        TagTeamTransfersFragment.newInstance(
            tagId = state.tagId,
            statObjectId = state.tagObjectId,
        )

    private fun createTournamentTransfersFragment(state: TagsMainScreenState): Fragment =
        TagTournamentTransfersFragment.newInstance(
            statObjectId = state.tagObjectId,
            tagId = state.tagId,
        )

    private fun createTeamCostFragment(state: TagsMainScreenState): Fragment =
        TagTeamCostFragment.create(
            tagId = state.tagId,
            teamStatId = state.tagObjectId,
        )

    /**
     * The tournament cost screen gets only the object id, not the tag id.
     */
    private fun createTournamentCostFragment(state: TagsMainScreenState): Fragment =
        TagTournamentCostFragment.newInstance(
            tournamentId = state.tagObjectId,
        )

    /**
     * personHru takes the tag id and personId takes the object id.
     */
    private fun createPersonCostFragment(state: TagsMainScreenState): Fragment =
        TagPersonCostFragment.newInstance(
            personHru = state.tagId,
            personId = state.tagObjectId,
        )

    /**
     * The declared type is TabListItem?, though both branches build a TagPageUIModel. Any other
     * category drops the calendar tab.
     */
    private fun createMatchesTabItem(
        state: TagsMainScreenState,
        arguments: Bundle?,
    ): TabListItem? =
        when (state.tagCategory) {
            TagCategory.FOOTBALL_TEAM ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCalendar),
                    fragment = { createTeamCalendarTabFragment(state = state, arguments = arguments) },
                    tab = TagsTab.CALENDAR,
                )

            TagCategory.FOOTBALL_TOURNAMENT ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabCalendar),
                    fragment = { createTournamentCalendarTabFragment(state = state, arguments = arguments) },
                    tab = TagsTab.CALENDAR,
                )

            else -> null
        }

    /**
     * The raw argument bundle is handed on as startConfig without being read here.
     */
    private fun createTeamCalendarTabFragment(
        state: TagsMainScreenState,
        arguments: Bundle?,
    ): Fragment =
        TagTeamMatchesFragment.newInstance(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            mode = state.matchesTabMode,
            startConfig = arguments,
        )

    /**
     * pageSubTab is used only by the tournament branch; the team and person branches ignore it.
     */
    private fun createStatisticsTabItem(
        state: TagsMainScreenState,
        pageSubTab: String?,
        arguments: Bundle?,
    ): TabListItem? =
        when (state.tagCategory) {
            // Team statistics has no page of its own. The tab is a redirect model pointing at the
            // squad, with no fragment lambda and no tab value.
            TagCategory.FOOTBALL_TEAM ->
                TagRedirectTabUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabStatistics),
                    direction = RedirectType.Squad,
                )

            TagCategory.FOOTBALL_TOURNAMENT ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabStatistics),
                    fragment = {
                        createTournamentStatisticsFragment(
                            state = state,
                            pageSubTab = pageSubTab,
                            arguments = arguments,
                        )
                    },
                    tab = TagsTab.STATISTICS,
                )

            TagCategory.FOOTBALL_PERSON ->
                TagPageUIModel(
                    title = resourceManager.getString(StringResourceIds.tagsTabStatistics),
                    fragment = { createPersonStatisticsFragment(state = state) },
                    tab = TagsTab.STATISTICS,
                )

            else -> null
        }

    /**
     * For the round, state.tournamentTour wins when set. Otherwise the string under the tour key
     * is parsed: "7" gives 7, while "abc", a missing key or a null bundle give null. The season
     * comes only from the bundle and is null when the bundle is null.
     */
    private fun createTournamentCalendarTabFragment(
        state: TagsMainScreenState,
        arguments: Bundle?,
    ): Fragment =
        TagTournamentMatchesFragment.newInstance(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            tournamentTour = state.tournamentTour ?: arguments?.getString(TAG_TOURNAMENT_CALENDAR_ROUND_KEY)?.toIntOrNull(),
            seasonId = arguments?.getString(TAG_TOURNAMENT_CALENDAR_SEASON_KEY),
        )

    /**
     * Passes the sub tab and the whole bundle as startConfig.
     */
    private fun createTournamentStatisticsFragment(
        state: TagsMainScreenState,
        pageSubTab: String?,
        arguments: Bundle?,
    ): Fragment =
        TagTournamentStatisticsFragment(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            subTab = pageSubTab,
            startConfig = arguments,
        )

    private fun createPersonStatisticsFragment(state: TagsMainScreenState): Fragment =
        TagPersonStatisticsFragment.newInstance(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
        )

    private fun createTableTabFragment(state: TagsMainScreenState): Fragment =
        TableFragment.newInstance(
            tagId = state.tagId,
            tagObjectId = state.tagObjectId,
            tagCategory = state.tagCategory,
        )

    /**
     * Custom pages are titled by the item title and identified by item id, tag id and tabHru,
     * while the fragment needs only tag id and tabHru.
     */
    private fun createCustomTabItem(
        customTabListItem: TagItem,
        state: TagsMainScreenState,
    ): TagCustomPageUIModel =
        TagCustomPageUIModel(
            title = customTabListItem.title,
            fragment = { createCustomTabFragment(state = state, customTabListItem = customTabListItem) },
            id = customTabListItem.id,
            tagId = state.tagId,
            tabHru = customTabListItem.tabHru,
        )

    /**
     * A non-empty url turns the item into an external redirect that ignores its id and tabHru;
     * otherwise it becomes a custom page.
     */
    private fun createCustomOrInfoTabItem(
        customTabListItem: TagItem,
        state: TagsMainScreenState,
    ): TabListItem =
        if (customTabListItem.url.isNotEmpty()) {
            createTagInfoTabItem(customTabListItem)
        } else {
            createCustomTabItem(customTabListItem, state)
        }

    /**
     * Info tabs keep only title and url and open no fragment.
     */
    private fun createTagInfoTabItem(customTabListItem: TagItem): TagRedirectTabUIModel =
        TagRedirectTabUIModel(
            title = customTabListItem.title,
            direction = RedirectType.ExternalRedirect(customTabListItem.url),
        )

    private fun createCustomTabFragment(
        state: TagsMainScreenState,
        customTabListItem: TagItem,
    ): CustomTabFragment =
        CustomTabFragment.newInstance(
            tagId = state.tagId,
            tabHru = customTabListItem.tabHru,
        )

    /**
     * Bundle keys read only by the tournament calendar. The round is expected as a string holding
     * an integer, the season as a string.
     */
    private companion object {
        const val TAG_TOURNAMENT_CALENDAR_ROUND_KEY = "tour"
        const val TAG_TOURNAMENT_CALENDAR_SEASON_KEY = "season_name"
    }
}
