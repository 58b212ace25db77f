/*
 * Shows the profile header for one user and forwards header taps to a view model. On attach, it
 * looks up the profile feature dependencies from the application context, initializes the
 * component holder and injects itself. The view model is then built lazily from the injected
 * factory. Once the view exists, it sets up click listeners and observes view model state. Each
 * state toggles the header, error and loading views and fills in the user fields. The component
 * holder is initialized in onAttach and released in onDestroy.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_resources.R as CommonResourcesR
import com.valvorix.common.common_strings.R as CommonStringsR
import com.valvorix.common.common_ui.presentation.extensions.buildClickableText
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.showPopup
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.ProfileContentBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.model.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state.ProfileInfoHeaderState
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model.ProfileInfoHeaderViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ProfileInfoHeaderFragment : Fragment(R.layout.fragment_profile_info_header) {

    private val viewBinding: ProfileContentBinding by viewBinding(ProfileContentBinding::bind)

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>
    /**
     * Created on first access through factoryCreator, so it must not be touched before onAttach
     * has injected the factory; the first access here is in onViewCreated.
     */
    private val viewModel: ProfileInfoHeaderViewModel by viewModels { factoryCreator.get() }

    companion object {

        /**
         * The user id goes into the arguments bundle under "arg_profile_user_id", so it survives
         * when the system re-creates the fragment.
         */
        fun newInstance(userId: String) =
            ProfileInfoHeaderFragment().apply {
                arguments = bundleOf(
                    "arg_profile_user_id" to userId,
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A detached fragment has no activity, so dependency lookup cannot proceed and fails at
        // once.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this",
        )

        // Looks up the feature dependencies registered by the application
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>
        // The result is null if the application is not a DaggerComponentProvider or has no
        // ProfileDependencies entry, which leads to the IllegalStateException below.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            // init must run before component(), because injection uses the component built from
            // these dependencies.
            ProfileComponentHolder.init(dependencies as ProfileDependencies)
            ProfileComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ProfileDependencies::class.java} $activity",
        )
    }

    override fun onDestroy() {
        // This balances the init in onAttach and runs before the platform teardown in
        // super.onDestroy.
        ProfileComponentHolder.release()

        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Observing with viewLifecycleOwner stops render calls once the view is destroyed; side
        // effects are ignored here.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = {},
        )
    }

    private fun render(state: ProfileInfoHeaderState) {
        // The header shows only for a settled, error-free state that has a user. With isLoading
        // false, errorMessage null and user null, all three views stay hidden. Error and loading
        // are checked separately, so both can show at once.
        viewBinding.first.root.setVisibilityState(!state.isLoading && state.errorMessage == null && state.user != null)
        viewBinding.second.root.setVisibilityState(state.errorMessage != null)
        viewBinding.third.root.setVisibilityState(state.isLoading)

        // User fields are filled even while the header is hidden, so a hidden header still holds
        // the last user's data.
        state.user?.let { renderUser(it) }
    }

    private fun renderUser(user: UserInfoModel) = with(viewBinding.first) {
        val isCurrentUser = user.userType == UserType.CURRENT_USER
        val countryName = user.country?.name
        // Visibility depends on country name and city, but the shown text is user.address. With
        // country null and city "", the line is hidden.
        subtitle.setVisibilityState(!countryName.isNullOrEmpty() || user.city.isNotEmpty())
        detail.setVisibilityState(user.description.isNotEmpty())
        button.setVisibilityState(isCurrentUser)
        actionButton.setVisibilityState(isCurrentUser)
        avatar.loadImage(user.avatarUrl, CommonResourcesR.drawable.ic_avatar_placeholder)
        // Builds the label and follower count separated by a space, e.g. "<label> 42".
        footer.text = "${getString(CommonStringsR.string.profile_followers)} ${user.followers}"
        hint.text = user.hint
        nickname.text = user.nickname
        detail.text = user.description
        subtitle.text = user.address

        renderName(user)
    }

    private fun renderName(user: UserInfoModel) {
        viewBinding.first.caption.apply {
            // A premium user gets a clickable badge after the name, and tapping it calls
            // onPremiumClick.
            text = user.name.buildClickableText(
                showCrown = user.isPremium,
                context = requireContext(),
                onPremiumCLick = viewModel::onPremiumClick,
            )
            // Without LinkMovementMethod, clickable spans in the caption would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupClickListeners() = with(viewBinding.first) {
        button.setOnClickListener(::onEditClick)
        actionButton.setOnClickListener(::onCreatePostClick)
        badge.setOnClickListener(::onCopyLinkClick)
        icon.setOnClickListener(::onShareClick)
        viewBinding.second.fab.setOnClickListener(::onPremiumBannerClick)
    }

    private fun onEditClick(view: View) {
        viewModel.onEdit()
    }

    private fun onCreatePostClick(view: View) {
        viewModel.onCreatePost()
        // Blocks repeated taps for half a second
        view.isEnabled = false
        // The lambda is kept in a val so the same instance can be both posted and removed.
        val enableView = Runnable { view.isEnabled = true }
        view.postDelayed(enableView, 500)
        // If the view detaches within 500 ms, the pending re-enable is cancelled so it never runs
        // on a detached view.
        view.doOnDetach {
            view.removeCallbacks(enableView)
            enableView.run()
        }
    }

    private fun onCopyLinkClick(view: View) {
        viewModel.onCopyLink()
        // The popup is anchored to the tapped view and shows after the view model call.
        view.showPopup(getString(CommonStringsR.string.profile_copy_link_popup))
    }

    private fun onShareClick(view: View) {
        viewModel.onShare()
        view.showPopup(getString(CommonStringsR.string.profile_share_popup))
    }

    private fun onPremiumBannerClick(view: View) {
        viewModel.onPremiumBanner()
    }
}
