/*
 * Hosts a post editor shown in a WebView and driven by an Orbit view model. On attach, the
 * fragment looks up its dependencies in the application's Dagger component provider and injects
 * itself. When the view is created, it starts observing state and side effects, then gives the
 * WebView to the controller together with callbacks for web events and file picking, and only then
 * reports the view as ready. State drives a loading or retry overlay, while side effects push a
 * token, links or a default page into the WebView.
 */
package com.valvorix.feature_post_editor.presentation.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature_post_editor.di.FeaturePostEditorHolder
import com.valvorix.feature_post_editor.di.PostEditorDependencies
import com.valvorix.feature_post_editor.presentation.screen.state.PostEditorState
import com.valvorix.feature_post_editor.presentation.screen.view_model.PostEditorViewModel
import com.valvorix.feature_post_editor.presentation.screen.view_model.PostEditorViewModelFactory
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewController
import com.valvorix.features.feature_post_editor.PostEditorLayouts
import com.valvorix.features.feature_post_editor.databinding.PostEditorBinding
import com.valvorix.features.feature_post_editor.databinding.PostEditorLoadingBinding
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class PostEditorFragment : Fragment(PostEditorLayouts.layoutPostEditor), BackPressHandler {

    private val binding by viewBinding(PostEditorBinding::bind)

    @Inject lateinit var viewModelFactory: PostEditorViewModelFactory

    /**
     * The factory lambda reads the injected field lazily, so the view model must not be touched
     * before injection in onAttach has run.
     */
    private val viewModel: PostEditorViewModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject lateinit var webViewController: WebViewController

    /**
     * Registered while the fragment is being constructed, because result launchers have to be
     * registered before the fragment is created; results go to handleActivityResult.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result) }

    /**
     * Always consumes the back press and leaves navigation to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = FeaturePostEditorHolder
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${PostEditorDependencies::class.java} $this"
            )
        // Any missing link in this chain of safe casts gives null dependencies, which falls
        // through to the IllegalStateException below.
        val componentProvider = hostActivity.applicationContext as? DaggerComponentProvider
        val provider = componentProvider?.dependencies?.get(PostEditorDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder has to be initialised before getComponent is called.
            holder.init(dependencies as PostEditorDependencies)
            holder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${PostEditorDependencies::class.java} $hostActivity"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here means the next onAttach initialises the holder again from fresh
        // dependencies.
        FeaturePostEditorHolder.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        // Observing and attaching before onViewReady lets whatever the view model emits in
        // response reach this view lifecycle.
        viewModel.observe(viewLifecycleOwner, state = ::renderState, sideEffect = ::onSideEffect)
        webViewController.attachWebView(viewLifecycleOwner, binding.imageView, viewModel::onWebEvent, ::pickFile)
        viewModel.onViewReady()
    }

    private fun renderState(state: PostEditorState) {
        // Shown only while loading or offering a retry; with both flags false the container is
        // hidden.
        binding.containerFrameId.isGone = !state.isLoading && !state.isWebLoading
        // Cleared on every render so that overlays never stack; when both flags are true, the
        // order of the when branches makes loading win.
        binding.containerFrameId.removeAllViews()

        when {
            state.isLoading -> PostEditorLoadingBinding.inflate(
                LayoutInflater.from(binding.containerFrameId.context),
                binding.containerFrameId,
                true
            )

            state.isWebLoading -> {
                val fabBinding = FabLinearBinding.inflate(
                    LayoutInflater.from(binding.containerFrameId.context),
                    binding.containerFrameId,
                    true
                )
                fabBinding.fab.setOnClickListener { button ->
                    viewModel.retryLoad()
                    // Block repeated clicks for a short time
                    button.isEnabled = false
                    // The same Runnable instance is posted and later removed, so removeCallbacks can
                    // match it.
                    val enableButton = Runnable { button.isEnabled = true }
                    button.postDelayed(enableButton, 500L)
                    // Drops the pending re-enable when the button leaves the window, so nothing
                    // touches a detached view.
                    button.doOnDetach {
                        button.removeCallbacks(enableButton)
                        enableButton.run()
                    }
                }
            }
        }
    }

    private fun onSideEffect(effect: PostEditorSideEffect) {
        when (effect) {
            is PostEditorSideEffect.LoadedUrlEffect -> webViewController.setAuthToken(token = effect.value)
            is PostEditorSideEffect.ContentLoadedEffect -> webViewController.loadPage(effect.value)
            PostEditorSideEffect.LoadDefaultPageEffect -> webViewController.loadDefaultPage()
        }
    }

    private fun pickFile(intent: Intent) {
        fileLauncher.launch(intent)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only successful picks are forwarded, so cancelled choices never reach the controller.
        if (result.resultCode == Activity.RESULT_OK) {
            webViewController.handleFileChooserResult(result.resultCode, result.data)
        }
    }

    private fun setupBackButton() {
        // Uses the same 500 ms click lock as the retry button.
        binding.contentWebViewId.setOnClickListener { imageView ->
            viewModel.goBack()
            // Block repeated clicks for a short time
            imageView.isEnabled = false
            val enableView = Runnable { imageView.isEnabled = true }
            imageView.postDelayed(enableView, 500L)
            imageView.doOnDetach {
                imageView.removeCallbacks(enableView)
                enableView.run()
            }
        }
    }

    companion object {
        fun newInstance(postId: String): PostEditorFragment {
            return PostEditorFragment().apply {
                // The post id is stored under "arg_post_id", so any reader has to use the same
                // key.
                arguments = bundleOf("arg_post_id" to postId)
            }
        }
    }
}
