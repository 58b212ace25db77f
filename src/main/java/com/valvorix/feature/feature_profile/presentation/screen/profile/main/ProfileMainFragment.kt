/*
 * Shows a user's profile: a header child fragment above a ViewPager2 whose posts and comments tabs
 * are built by ProfileMainUIMapper. onAttach injects the fragment from ProfileDependencies looked
 * up in the application's provider map, and it has to run before the view model or mapper are
 * touched. onViewCreated adds the header, subscribes to view model side effects and then hands the
 * view binding to the mapper. A RemoveTab side effect is routed back to the mapper. onDestroyView
 * and onDestroy release the mapper and the component holder.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.ProfileTabsBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.state.ProfileMainSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model.ProfileMainViewModel
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ProfileMainFragment : Fragment(R.layout.fragment_profile_main), BackPressHandler {

    /**
     * newInstance stores a tab by its ordinal, so reordering these constants changes which tab a
     * stored number names.
     */
    enum class ProfileTab {
        POSTS,
        COMMENTS
    }

    /**
     * Set by inject in onAttach, so it is ready before onViewCreated first uses it.
     */
    @Inject
    internal lateinit var profileMainUIController: ProfileMainUIMapper

    @Inject
    internal lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    internal lateinit var injectedDependencyProvider: dagger.Lazy<ModuleInjector>

    private var rootBinding: FabLinearBinding? = null
    private val viewBinding by viewBinding(ProfileTabsBinding::bind)
    /**
     * The factory is only fetched on first access to viewModel, which happens in onViewCreated
     * after injection; any earlier access would hit an uninitialized lateinit.
     */
    private val viewModel by viewModels<ProfileMainViewModel>(factoryProducer = { viewModelFactory.get() })
    /**
     * Reads the id once; if the key is missing it falls back to an empty string, and
     * requireArguments throws if the fragment was built without newInstance.
     */
    private val userIdLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("arg_profile_user_id") ?: ""
    }

    companion object {
        /**
         * When tab is null no tab keys are written; for COMMENTS it stores 1 under arg_start_tab
         * and the enum's simple class name, ProfileTab, under arg_start_tab_type.
         */
        fun newInstance(userId: String, tab: ProfileTab? = null): ProfileMainFragment = ProfileMainFragment().apply{
            arguments = Bundle().apply {
                tab?.let{
                    putInt("arg_start_tab", it.ordinal)
                    putString("arg_start_tab_type", it::class.simpleName)
                }
                putString("arg_profile_user_id", userId)
            }
        }
    }

    /**
     * Throws NullPointerException with no activity, ClassCastException if the provider's object is
     * not a ModuleInjector or ProfileDependencies, and IllegalStateException if no provider is
     * registered or it returns null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                    "${ProfileDependencies::class.java} $this"
        )
        // Dependencies are looked up in the application's map of component providers
        val dependencyProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(ProfileDependencies::class.java) as? Provider<*>
        val dependency = dependencyProvider?.get() as ModuleInjector?
        if (dependency != null) {
            ProfileComponentHolder.init(dependency as ProfileDependencies)
            ProfileComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for " +
                    "${ProfileDependencies::class.java} $activity"
        )
    }

    /**
     * Paired with setDependencies in onAttach; it runs after the view has already been torn down
     * in onDestroyView.
     */
    override fun onDestroy() {
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    /**
     * The fragment outlives its view, so the mapper drops the mediator, adapter and binding here,
     * before super, while the view still exists.
     */
    override fun onDestroyView() {
        profileMainUIController.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addInfoHeader()
        // Only side effects are consumed; state is ignored, and the subscription follows the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = {},
            sideEffect = ::sideEffect
        )
        initPages()
    }

    override fun onResume() {
        // Runs on every resume, including each return to this screen, not only the first display.
        viewModel.profileScreenShown()
        super.onResume()
    }

    override fun handleBackPress(): Boolean {
        viewModel.onBackPressed()
        // Always consumes the back press and leaves the navigation decision to the view model.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go only to the first added ProfileContainerFragment among direct children; if
        // there is none, they are dropped.
        childFragmentManager.fragments.firstOrNull { it is ProfileContainerFragment && it.isAdded }?.onActivityResult(requestCode, resultCode, data)
    }

    private fun addInfoHeader() {
        showHeaderFragment(ProfileInfoHeaderFragment.newInstance(arguments?.getString("arg_profile_user_id") ?: ""))
    }

    private fun showHeaderFragment(fragment: Fragment) {
        // After recreation the child fragment manager restores the header under this tag, and this
        // check keeps a second one from being added.
        val headerFragment = childFragmentManager.findFragmentByTag("tags_header_tag")
        if (headerFragment == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.navHostFragment, fragment, "tags_header_tag")
                commit()
            }
        }
    }

    private fun initPages() {
        setContentVisible(true)
        rootBinding?.root?.setVisibilityState(false)
        profileMainUIController.apply {
            setBinding(viewBinding)
            // Order matters: setBinding must come first or the other calls do nothing, and
            // attachTabs must follow setupPages because TabLayoutMediator.attach throws if the
            // ViewPager2 has no adapter yet.
            setupPages(childFragmentManager, lifecycle, userIdLazy, viewModel::onTabChanged)
            attachTabs()
        }
    }

    private fun setContentVisible(visible: Boolean) {
        viewBinding.viewPager.setVisibilityState(visible)
        viewBinding.tabs.setVisibilityState(visible)
    }

    private fun sideEffect(sideEffect: ProfileMainSideEffect) {
        // Only RemoveTab changes the UI; every other side effect is ignored here.
        when (sideEffect) {
            is ProfileMainSideEffect.RemoveTab -> profileMainUIController.removeTab(sideEffect.position)
            else -> {}
        }
    }
}
