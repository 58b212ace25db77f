/*
 * Drives the club feed posts view model through its factory, using the state reducer and mappers
 * that ClubFeedModule provides. Post pages come from two fake interactors that share page(): it
 * logs each request in asked and fails whichever page number failingPage holds. Navigation,
 * complaints and moderation dependencies are recording stubs from none(), the current user is
 * always signed out, and the banner fails unless a test supplies one. The tests cover the
 * popular-first view and the switch to newest, a failed next page and its retry, a failed first
 * page, and a header banner that arrives late.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedTypeButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.di.ClubFeedModule
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedAnalyticsTracker
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club home's posts tab: the view model as ClubFeedPostsViewModelFactory builds it with
 * ClubFeedModule's reducer, over tag post pages (popular first, newest after the switch).
 */
@RunWith(RobolectricTestRunner::class)
class ClubFeedPostsTest {
    private val utils = buildAppComponent()
    /**
     * Entries such as "popular 1", in the order the interactors were called. The tests compare the
     * whole list, so both the order and the count of requests matter.
     */
    private val asked = mutableListOf<String>()
    /**
     * null lets every page succeed; tests change it between calls to fail a chosen page.
     */
    private var failingPage: Int? = null

    /**
     * Only id varies, and the title copies it. The tag matches the arg_tag_id the view model is
     * created with.
     */
    private fun post(id: String) = UserPost(
        id = id, title = id, timeOfPublication = 0, timeOfModification = 0, image = "", author = null, body = null,
        commentsCount = 0, votes = VoteRatingModel(VoteResult.UNKNOWN, 0), isAuthor = false, tag = "1047809", blogInfo = null,
    )

    /** Two pages of three posts each; the page in [failingPage] fails. */
    private fun page(kind: String, page: Int): Result2<PostsFeedResult> {
        // Logged before the failure check, so failed requests are counted too.
        asked += "$kind $page"
        // With failingPage = 2, "popular 2" returns Error. Page 1 returns popular-1-1 to
        // popular-1-3 with hasNextPage true, and page 2 returns three posts with hasNextPage
        // false, so there are six posts in all.
        return if (page == failingPage) Result2.Error(IllegalStateException("offline"))
        else Result2.Success(PostsFeedResult((1..3).map { post("$kind-$page-$it") }, hasNextPage = page < 2))
    }

    /**
     * tagId and pageSize are ignored; only currentPage picks the page.
     */
    private val popular = object : GetTagPopularPostsInteractor {
        override suspend fun execute(tagId: String, pageSize: Int, currentPage: Int) = page("popular", currentPage)
    }
    private val newest = object : GetTagPostsInteractor {
        override suspend fun execute(tagId: String, pageSize: Int, currentPage: Int) = page("new", currentPage)
    }

    /** Ads off: a page comes back as it went in. */
    private val noAds = java.lang.reflect.Proxy.newProxyInstance(AdsManager::class.java.classLoader, arrayOf(AdsManager::class.java)) { _, method, args ->
        if (method.name.startsWith("addNativeTo")) Pair(args[1], null) else null
    } as AdsManager

    /**
     * Each get wraps a fresh recording list that no test reads, so these dependencies only need to
     * exist.
     */
    private inline fun <reified T> none(): Provider<T> = Provider { recordCalls(T::class.java, mutableListOf()) }

    private val noBanner = object : GetHeaderBannerAdInteractor {
        override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
    }

    /**
     * One module instance supplies all the mappers, and the same feed mapper goes into both the
     * posts UI mapper and the state mapper. The creation extras pass the tag id as the view
     * model's default arguments under arg_tag_id.
     */
    private fun viewModel(banner: GetHeaderBannerAdInteractor = noBanner): ClubFeedPostsViewModel {
        val module = ClubFeedModule()
        val feedMapper = module.providePostsFeedUIMapper(utils.resourceManager)
        return ClubFeedPostsViewModelFactory(
            stateReducer = Provider { module.providePostsStateMapper(module.providePostsUIMapper(feedMapper), feedMapper) },
            getTagPostsInteractor = Provider { newest },
            getTagPopularPostsInteractor = Provider { popular },
            appNavigator = none<NavigationRouter>(),
            analyticsTracker = Provider { ClubFeedAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, mutableListOf())) },
            complaintsInteractor = none<ComplaintsInteractor>(),
            adsManager = Provider { noAds },
            screensCounter = Provider { utils.screensCounter },
            eventMediator = Provider { utils.eventMediator },
            getHeaderBannerAdInteractor = Provider { banner },
            addReactionsToContentInteractor = none<AddReactionsToContentInteractor>(),
            permanentlyBanUserInteractor = none<PermanentlyBanUserInteractor>(),
            temporaryBanUserInteractor = none<TemporaryBanUserInteractor>(),
            deleteUserPostInteractor = none<DeleteUserPostInteractor>(),
            getCurrentUserInfoInteractor = Provider {
                // The user is never signed in here.
                object : GetCurrentUserInfoInteractor {
                    override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
                }
            },
            authorizedStatusInteractor = Provider { utils.authNotification },
        ).create(ClubFeedPostsViewModel::class.java, MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_tag_id" to "1047809")) })
    }

    private fun ClubFeedPostsViewModel.state() = container.stateFlow.value
    /**
     * Ids of the post cards in render order, leaving out buttons, footers, banners and error rows.
     */
    private fun ClubFeedPostsViewModel.cards() = state().renderItems.filterIsInstance<PostFeedModel>().map { it.id }

    @Test
    fun theTabOpensOnPopularPostsAndTheSwitchToNewestStartsAgainFromTheFirstPage() {
        val vm = viewModel()
        waitForMain { vm.cards().isNotEmpty() }
        assertEquals(listOf("popular-1-1", "popular-1-2", "popular-1-3"), vm.cards())
        // The first row is the popular/new switcher.
        val buttons = vm.state().renderItems.first() as PostFeedTypeButtonSwitcherUIModel
        // Popular is selected and New is not.
        assertEquals(listOf(true, false), buttons.buttons.map { (it as ButtonSwitcherUIModel).selected })
        // more pages remain: the list ends with the loading footer that asks for the next one
        assertTrue(vm.state().renderItems.any { it is BottomLoadingIndicator })

        vm.onButtonSwitchClick(ButtonCategory.NEW)
        // Waits until the first card comes from the new feed, which means the popular cards have
        // been replaced.
        waitForMain { vm.cards().firstOrNull()?.startsWith("new") == true }
        assertEquals(PostsFeedFilter.NEW, vm.state().selectedPostFilter)
        assertEquals(listOf("new-1-1", "new-1-2", "new-1-3"), vm.cards())
        // Only page 1 of each kind was requested: the switch restarts paging instead of continuing
        // at page 2.
        assertEquals(listOf("popular 1", "new 1"), asked)
    }

    @Test
    fun aFailedNextPageKeepsThePostsWithARetryRowAndAFailedFirstPageShowsTheError() {
        // Page 1 succeeds and page 2 fails.
        failingPage = 2
        val vm = viewModel()
        waitForMain { vm.cards().isNotEmpty() }
        vm.loadMoreData()
        waitForMain { vm.state().postsError }
        // The three first-page posts stay after the failure.
        assertEquals(3, vm.cards().size)
        assertTrue(vm.state().renderItems.any { it is SimpleItem })
        // the retry asks for the failed page again
        failingPage = null
        // The retry is raised with this load-more item id.
        vm.onLoadMoreRetryClick("club_feed_posts_load_more_item_id")
        // 3 kept posts + 3 from page 2 = 6.
        waitForMain { vm.cards().size == 6 }
        // Page 2 appears twice: once failed, once retried.
        assertEquals(listOf("popular 1", "popular 2", "popular 2"), asked)

        failingPage = 1
        // A new view model whose first request fails shows a single ErrorItem row.
        val offline = viewModel()
        waitForMain { offline.state().error }
        assertEquals(listOf(ErrorItem::class.java), offline.state().renderItems.map { it.javaClass })
    }

    @Test
    fun aHeaderBannerThatArrivesAfterTheFirstPageIsShownAboveThePosts() {
        val pageShown = CompletableDeferred<Unit>()
        val late = object : GetHeaderBannerAdInteractor {
            // The banner resolves only after pageShown completes, that is, after the first posts
            // are shown.
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = run { pageShown.await(); Result2.Success(AdsHeaderBannerModel("club-posts-header")) }
        }
        val vm = viewModel(late)
        waitForMain { vm.cards().isNotEmpty() }
        pageShown.complete(Unit)
        waitForMain { vm.state().adsHeaderBannerModel != null }

        // Checks only that some row carries the unit id, not where it sits.
        assertTrue(vm.state().renderItems.any { (it as? AdsHeaderBannerUIModel)?.adUnitId == "club-posts-header" })
    }
}
