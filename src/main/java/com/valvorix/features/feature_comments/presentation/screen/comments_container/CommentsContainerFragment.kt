/*
 * Hosts the comment list for one news item or post as three sort tabs, each showing its own
 * comments page. The factory methods store the content id and type in the arguments, and the
 * fragment reads them back lazily when pages are built. The dependency holder is initialised and
 * fields are injected in onAttach, before the view model or screen counter is first used, and the
 * holder is reset in onDestroy. In onViewCreated the pager is built before the tab mediator is
 * attached, and the adapter is dropped again in onDestroyView.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsHolder
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsLayouts
import com.valvorix.features.feature_comments.feature_comments_impl.databinding.CommentsTabsBinding
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenFragment
import com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model.CommentsContainerViewModel
import com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model.CommentsContainerViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider

class CommentsContainerFragment :
    Fragment(CommentsLayouts.commentsTabsLayout),
    BackPressHandler {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val viewBinding: CommentsTabsBinding by viewBinding(CommentsTabsBinding::bind)

    @Inject
    lateinit var viewModelFactory: CommentsContainerViewModelFactory

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * Created on first access, which must come after onAttach has injected viewModelFactory, or
     * the lateinit read throws.
     */
    private val viewModel: CommentsContainerViewModel by viewModels { provideViewModelFactory() }

    /**
     * These lazies call requireArguments, which throws if no arguments were set. Unsynchronised
     * lazies rely on access from the main thread only.
     */
    private val contentId: String? by lazy(LazyThreadSafetyMode.NONE) { readContentId() }
    private val contentType: ContentType? by lazy(LazyThreadSafetyMode.NONE) { readContentType() }
    /**
     * getString needs an attached context. The first read happens in setupViewPager during
     * onViewCreated.
     */
    private val tabTitles: List<String> by lazy(LazyThreadSafetyMode.NONE) { createTabTitles() }

    /**
     * Keeps a reference to the mediator after it is attached in setupTabs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        private const val ARG_CONTENT_ID = "arg_content_id"
        /**
         * Used on its own as the key for the ordinal, and with a "_type" suffix as the key for the
         * class-name marker that readContentType checks.
         */
        private const val ARG_CONTENT_TYPE = "arg_content_type"

        /**
         * For NEWS this stores NEWS.ordinal under ARG_CONTENT_TYPE, the type's qualified class
         * name under the marker key, and newsId under ARG_CONTENT_ID.
         */
        fun newNewsInstance(newsId: String): CommentsContainerFragment {
            val fragment = CommentsContainerFragment()
            val arguments = Bundle()
            val type = ContentType.NEWS
            arguments.putInt(ARG_CONTENT_TYPE, type.ordinal)
            arguments.putString(ARG_CONTENT_TYPE + "_type", type::class.qualifiedName)
            arguments.putString(ARG_CONTENT_ID, newsId)
            fragment.arguments = arguments
            return fragment
        }

        fun newPostInstance(postId: String): CommentsContainerFragment {
            val fragment = CommentsContainerFragment()
            val arguments = Bundle()
            val type = ContentType.POST
            arguments.putInt(ARG_CONTENT_TYPE, type.ordinal)
            arguments.putString(ARG_CONTENT_TYPE + "_type", type::class.qualifiedName)
            arguments.putString(ARG_CONTENT_ID, postId)
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun readContentId(): String? = requireArguments().getString(ARG_CONTENT_ID)

    // The type is stored as its ordinal plus a class marker; a missing ordinal falls back to POST.
    private fun readContentType(): ContentType? {
        val arguments = requireArguments()
        // If the marker is absent or names another class, the type is null, whatever ordinal is
        // stored.
        return if (arguments.getString(ARG_CONTENT_TYPE + "_type") == ContentType::class.qualifiedName) {
            // A missing int reads as -1, which takeIf rejects, so the result falls to POST.
            arguments.getInt(ARG_CONTENT_TYPE, -1).takeIf { it >= 0 }
                ?.let { ContentType.values()[it] }
                ?: ContentType.POST
        } else {
            null
        }
    }

    private fun createTabTitles(): List<String> = listOf(
        getString(StringResourceIds.commentsSortBest),
        getString(StringResourceIds.commentsSortNew),
        getString(StringResourceIds.commentsSortFirst)
    )

    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    private fun setupViewPager() {
        viewBinding.viewPager.run {
            // Pages are child fragments tied to this fragment's lifecycle, so the adapter can
            // restore them through childFragmentManager.
            adapter = object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                override fun getItemCount(): Int = tabTitles.size

                // Positions match the order of tabTitles: 0 is best, 1 is new and 2 is first. With
                // itemCount 3, the null branch is never reached.
                override fun createFragment(position: Int): Fragment = CommentsScreenFragment.newInstance(
                    contentId,
                    contentType,
                    when (position) {
                        0 -> SortType.BEST
                        1 -> SortType.NEW
                        2 -> SortType.AT_FIRST
                        else -> null
                    }
                )
            }
            // With three pages and a limit of 3, every page stays alive while the user switches
            // tabs.
            offscreenPageLimit = tabTitles.size
        }
    }

    private fun setupTabs() {
        // attach needs the ViewPager2 to already have an adapter, which is why setupViewPager runs
        // first in onViewCreated.
        tabLayoutMediator =
            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.also { it.attach() }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun onCloseClicked(view: View) {
        viewModel.navigateBack()
    }

    /**
     * Returns true, so the press counts as handled, and uses the same view-model navigation as the
     * close icon.
     */
    override fun handleBackPress(): Boolean {
        viewModel.navigateBack()
        return true
    }

    override fun onAttach(context: Context) {
        // Injection has to finish before super.onAttach. The application context must implement
        // DaggerComponentProvider and map the dependencies class to a provider of a
        // ModuleInjector, or this throws IllegalStateException.
        val hostActivity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${FeatureCommentsDependencies::class.java} $this")
        val component =
            (
                    (hostActivity.applicationContext as? DaggerComponentProvider)
                        ?.dependencies
                        ?.get(FeatureCommentsDependencies::class.java) as? Provider<*>
                    )?.get() as ModuleInjector?
                ?: throw IllegalStateException("Can not find component dependencies for ${FeatureCommentsDependencies::class.java} $hostActivity")
        FeatureCommentsHolder.init(component as FeatureCommentsDependencies)
        FeatureCommentsHolder.getComponent().injectCommentsContainer(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Pairs with the init call in onAttach, so each attach builds the holder's component from
        // fresh dependencies.
        FeatureCommentsHolder.reset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorIds.screenBackground)
        setupViewPager()
        setupTabs()
        with(viewBinding) {
            backIcon.setOnClickListener { onCloseClicked(it) }
        }
        // Runs once the fragment reaches STARTED, so the screen is counted only when it becomes
        // visible. The counter is resolved from its Lazy wrapper at that moment.
        lifecycleScope.launchWhenStarted {
            screensCounter.get().screenShown()
        }
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Detaching the adapter keeps the pager from holding on to it, and through it to the child
        // fragment manager and lifecycle, after the view is gone.
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }
}
