/*
 * Hosts a profile edit screen whose state lives in ProfileEditViewModel. Each edit goes to the
 * view model through text watchers and click handlers, and the view model answers with states,
 * drawn by render, and one-off side effects, handled by sideEffect, such as filling the fields,
 * setting the country or showing snackbars. Dependencies are injected in onAttach, which must
 * happen before the view model is first read in onViewCreated. A new avatar passes a
 * storage-permission check and the system content picker, then is uploaded on the IO dispatcher;
 * view-bound objects are released in onDestroyView.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.extensions.domain.createTwoButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.util.AppUtils
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.FragmentProfileUserEditBinding
import com.valvorix.feature.feature_profile.databinding.LayoutProfileUserEditContentBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.adapter.ProfileEditAdapter
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileUserModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import com.valvorix.feature.feature_profile.presentation.screen.edit.view_model.ProfileEditViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

class ProfileEditFragment : Fragment(R.layout.fragment_profile_user_edit), BackPressHandler {

    companion object {
        /**
         * Stores the id under "arg_user_id" in the fragment arguments, so it survives fragment
         * recreation.
         */
        fun newInstance(userId: String) = ProfileEditFragment().apply {
            arguments = bundleOf(
                "arg_user_id" to userId,
            )
        }
    }

    /**
     * Dagger Lazy defers building each dependency until its first get() call, then returns the
     * same instance.
     */
    @Inject
    lateinit var filePathUtil: Lazy<AppUtils>

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var dispatcherProvider: Lazy<CoroutineDispatchers>

    private val viewBinding: FragmentProfileUserEditBinding by viewBinding(FragmentProfileUserEditBinding::bind)

    /**
     * The factory is read on first access of viewModel, in onViewCreated, so it depends on the
     * injection done in onAttach.
     */
    private val viewModel: ProfileEditViewModel by viewModels {
        provideViewModelFactory()
    }

    /**
     * Both launchers are created in onViewCreated and unregistered and nulled in onDestroyView, so
     * each view gets its own pair.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var imageLauncher: ActivityResultLauncher<String>? = null

    /**
     * Created in setupListeners and only attached to etCountry by setCountry; kept in a field so
     * the same instance can be removed again.
     */
    private var textWatcher: SimpleTextWatcher? = null
    private var focusListener: View.OnFocusChangeListener? = null

    /**
     * Calling setText here fires the name, description and city watchers, so the loaded values are
     * sent back to the view model and the counter is refreshed. A null user leaves the fields as
     * they are.
     */
    private fun showUser(user: ProfileUserModel?) {
        with(viewBinding.content) {
            if (user != null) {
                // An empty avatar falls back to fallbackAvatar, and a null fallback becomes "",
                // which disables the delete-photo action in showAvatar.
                showAvatar(user.avatar.ifEmpty { user.fallbackAvatar } ?: "")
                etName.setText(user.name)
                etDescription.setText(user.description)
                etCity.setText(user.city)
            }
        }
    }

    private fun setCountriesVisible(isVisible: Boolean) {
        with(viewBinding.content) {
            rvCountries.setVisibilityState(isVisible)
            // The arrow is turned 180 degrees while the country list is open and reset when it
            // closes.
            ivCountryArrow.rotation = if (isVisible) 180f else 0f
        }
    }

    private fun getFileAndSend(uri: Uri?) {
        // GetContent returns null when the user closes the picker without choosing, so nothing is
        // uploaded.
        if (uri != null) {
            // Path resolution and the upload call run on the IO dispatcher, off the main thread.
            lifecycleScope.launch(dispatcherProvider.get().io) {
                viewModel.uploadAvatar(filePathUtil.get().getPath(uri))
            }
        }
    }

    private fun initImagePicker() {
        imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ::getFileAndSend)
    }

    private fun observeKeyboard() {
        val binding = viewBinding
        val rootView = binding.root
        // The listener runs after every layout pass of the root, including when the soft keyboard
        // opens or closes.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateSaveButtonVisibility(binding)
        }
        if (rootView.isAttachedToWindow) rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    private fun updateSaveButtonVisibility(binding: FragmentProfileUserEditBinding) {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        // Keyboard height is the root view height minus the visible window frame. For example, a
        // 2400 px root with a visible frame of 0..1500 gives 900, which hides the button; a frame
        // of 0..2300 gives 100, which shows it.
        val keypadHeight = screenHeight - (rect.bottom - rect.top)
        binding.content.btSaveChanges.setVisibilityState(keypadHeight < 400)
    }

    private fun setupListeners() {
        with(viewBinding) {
            ivBack.setOnClickListener { onBackClick(it) }
            errorLayout.btRetry.setOnClickListener { onRetryClick(it) }
            with(content) {
                // The country watcher is only built here. It is attached later by setCountry.
                textWatcher = FocusAwareTextWatcher(
                    binding = this,
                    fragment = this@ProfileEditFragment
                )
                focusListener = View.OnFocusChangeListener { _, hasFocus ->
                    onFocusChanged(hasFocus)
                }
                etCountry.onFocusChangeListener = focusListener
                btSaveChanges.setOnClickListener { onSaveClick(it) }
                tvProfileChangePhoto.setOnClickListener { onChangePhotoClick(it) }
                tvProfileDeletePhoto.setOnClickListener { onDeletePhotoClick(it) }
                etName.addTextChangedListener(object : SimpleTextWatcher {
                    override fun afterTextChanged(text: Editable) {
                        // The view model gets trimmed text, but the enabled flag checks the raw
                        // text. A field holding only spaces therefore keeps the button enabled.
                        // The next render sets the enabled state again from the profile
                        // comparison.
                        viewModel.nameChanged(text.toString().trim())
                        btSaveChanges.isEnabled = text.isNotEmpty()
                    }
                })
                etDescription.addTextChangedListener(object : SimpleTextWatcher {
                    override fun afterTextChanged(text: Editable) {
                        viewModel.descriptionChanged(text.toString().trim())
                        // The counter uses the untrimmed length, so "ab " counts as 3 while the
                        // view model gets "ab". 135 is passed as the second number in the format
                        // string.
                        tvDescriptionCounter.text = String.format(
                            getString(StringsR.string.profile_edit_description_counter), text.length, 135
                        )
                    }
                })
                etCity.addTextChangedListener(object : SimpleTextWatcher {
                    override fun afterTextChanged(text: Editable) {
                        viewModel.cityChanged(text.toString().trim())
                    }
                })
                ivCountryArrow.setOnClickListener { onCountryArrowClick(this, it) }
            }
        }
    }

    private fun onBackClick(view: View) = viewModel.onBackPressed()

    private fun onRetryClick(view: View) = viewModel.reloadData()

    private fun onFocusChanged(hasFocus: Boolean) = setCountriesVisible(
        isVisible = hasFocus,
    )

    private fun onSaveClick(view: View) = viewModel.saveChanges()

    private fun onChangePhotoClick(view: View) = checkStoragePermission()

    private fun onDeletePhotoClick(view: View) = viewModel.deleteAvatar()

    /**
     * Toggles the list: if rvCountries is gone it is shown and the arrow turned, otherwise it is
     * hidden.
     */
    private fun onCountryArrowClick(binding: LayoutProfileUserEditContentBinding, view: View) =
        setCountriesVisible(isVisible = binding.rvCountries.isGone)

    private fun initPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { permission ->
            if (permission) launchImagePicker()
        }
    }

    private fun initRecycler() {
        // Country clicks go straight to viewModel.countrySelected. The answer comes back as a
        // SetText side effect, which calls setCountry.
        viewBinding.content.rvCountries.adapter = ProfileEditAdapter(viewModel::countrySelected)
    }

    private fun render(feedScreenState: ProfileEditState) {
        val binding = viewBinding
        with(binding) {
            errorLayout.root.setVisibilityState(feedScreenState.error != null)
            shimmerLayout.root.setVisibilityState(feedScreenState.isLoading)
            with(content) {
                // Content is shown once either profile is known, and can stay visible alongside
                // the error or shimmer layouts because each is set on its own.
                root.setVisibilityState(
                    feedScreenState.editedProfile != null || feedScreenState.initialProfile != null
                )
                // Save is enabled only while the edited profile is not equal to the initial one,
                // using equals. Reverting every edit disables it again.
                btSaveChanges.setEnabledWithAlpha(feedScreenState.editedProfile != feedScreenState.initialProfile)
                (rvCountries.adapter as? ProfileEditAdapter)?.items = feedScreenState.countries
            }
        }
    }

    private fun showPermissionRationale() {
        requireContext().createTwoButtonDialog(
            getString(StringsR.string.storage_permission_title),
            getString(StringsR.string.storage_permission_message),
            getString(StringsR.string.storage_permission_open_settings),
            getString(StringsR.string.storage_permission_cancel),
            { openAppSettings() },
            cancelable = true,
        ).show()
    }

    private fun openAppSettings() {
        // Opens the system details page for this app, identified by a package: URI built from the
        // activity's package name.
        startActivity(
            Intent()
                .setData(Uri.fromParts("package", requireActivity().packageName, null))
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS),
        )
    }

    private fun showDialogToSaveChanges() {
        requireContext().createTwoButtonDialog(
            getString(StringsR.string.save_changes_dialog_title),
            "",
            getString(StringsR.string.save_changes_dialog_leave),
            getString(StringsR.string.save_changes_dialog_stay),
            viewModel::goBack,
        ).show()
    }

    private fun showSnackbar(message: String) =
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).show()

    private fun sideEffect(sideEffect: ProfileEditScreenSideEffect) =
        when (sideEffect) {
            is ProfileEditScreenSideEffect.SetError -> {
                // An empty message shows the generic error text, and any other message shows the
                // detailed error string. The message text itself is never displayed.
                if (sideEffect.message.isEmpty()) {
                    showSnackbar(getString(StringsR.string.profile_edit_error))
                } else {
                    showSnackbar(getString(StringsR.string.profile_edit_error_details))
                }
            }

            ProfileEditScreenSideEffect.ProfileSaved -> showSnackbar(getString(StringsR.string.profile_edit_saved))
            ProfileEditScreenSideEffect.PhotoError -> showSnackbar(getString(StringsR.string.profile_edit_photo_error))
            ProfileEditScreenSideEffect.ConfirmDiscard -> showDialogToSaveChanges()
            is ProfileEditScreenSideEffect.SetText -> setCountry(sideEffect.text)
            is ProfileEditScreenSideEffect.SetProfileData -> showUser(sideEffect.user)
            is ProfileEditScreenSideEffect.SetAvatar -> showAvatar(sideEffect.avatar)
        }

    private fun launchImagePicker() {
        viewModel.startPickImage()
        imageLauncher?.launch("image/*")
    }

    private fun checkStoragePermission() = when {
        // On Android 13 and later the picker opens without checking READ_EXTERNAL_STORAGE.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            launchImagePicker()
        }

        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED -> {
            launchImagePicker()
        }

        // If the user has denied the permission before, a dialog leading to app settings is shown
        // instead of asking again.
        shouldShowRequestPermissionRationale(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ) -> {
            showPermissionRationale()
        }

        else -> {
            // On first request, or after a denial the system no longer explains, the system prompt
            // is shown, and the result goes to the launcher's callback.
            permissionLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return factoryCreator.get()
    }

    private fun showAvatar(avatar: String) {
        with(viewBinding.content) {
            ivProfileImage.loadImage(avatar, ResourcesR.drawable.ic_avatar_placeholder)
            // Delete is enabled only when there is an avatar string, so the empty value from
            // showUser disables it.
            tvProfileDeletePhoto.setEnabledWithAlpha(avatar.isNotEmpty())
        }
    }


    private fun setCountry(country: String) {
        // The list closes and the cursor moves to the end of the new text.
        with(viewBinding.content.etCountry) {
            setText(country)
            setCountriesVisible(isVisible = false)
            setSelection(country.length)
            // Removing before adding keeps exactly one copy attached, because a TextView keeps
            // every added watcher, including duplicates. On the first call the watcher is not yet
            // attached, so setText does not reach it.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
        }
    }

    /**
     * The back press is always consumed, and the view model decides between leaving and a
     * ConfirmDiscard side effect.
     */
    override fun handleBackPress() = viewModel.onBackPressed().let { true }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the picker and from app settings.
        viewModel.profileEditScreenShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs an attached activity to reach the application context, so its absence is
        // treated as fatal.
        val liveActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this",
            )

        // The application must implement DaggerComponentProvider and hold a Provider registered
        // under the ProfileDependencies class. Otherwise the chain yields null and the next
        // statement throws.
        val provider = (liveActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ProfileDependencies::class.java} $liveActivity",
            )
        ProfileComponentHolder.init(dependencies as ProfileDependencies)
        // Injection fills the Lazy fields before super.onCreate and any view setup reads them.
        ProfileComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // The holder is cleared when this fragment is destroyed.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        with(viewBinding.content) {
            // Releases the adapter, launchers and listeners while the binding is still reachable,
            // before nullify and super.onDestroyView.
            rvCountries.adapter = null
            imageLauncher?.unregister()
            permissionLauncher?.unregister()
            etCountry.removeTextChangedListener(textWatcher)
            etCountry.onFocusChangeListener = null
        }
        nullify()
        super.onDestroyView()
    }

    private fun nullify() {
        imageLauncher = null
        permissionLauncher = null
        textWatcher = null
        focusListener = null
    }

    /**
     * A private nested class can read the fragment's private viewModel, so it forwards to it
     * without extra accessors.
     */
    private class FocusAwareTextWatcher(
        private val binding: LayoutProfileUserEditContentBinding,
        private val fragment: ProfileEditFragment
    ) : SimpleTextWatcher {
        override fun afterTextChanged(text: Editable) {
            if (binding.etCountry.hasFocus()) {
                // Only process if the field still has focus
                fragment.viewModel.filterCountries(text.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's, so it runs once when the
        // fragment reaches STARTED after each view creation.
        lifecycleScope.launchWhenStarted {
            screensCounter.get().screenShown()
        }
        // The launchers, adapter and listeners must exist before observation starts, so the first
        // render finds the adapter and the first side effect finds the fields.
        initPermissionLauncher()
        initImagePicker()
        initRecycler()
        setupListeners()
        observeKeyboard()

        // States and side effects are collected only while the view lifecycle is active and stop
        // when the view is destroyed.
        viewModel.observe(
            viewLifecycleOwner,
            ::render,
            ::sideEffect,
        )
    }
}
