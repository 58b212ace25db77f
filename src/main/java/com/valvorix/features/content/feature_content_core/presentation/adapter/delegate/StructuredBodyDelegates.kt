/*
 * Builds the adapter delegates that render each kind of structured body block (image, linked
 * image, paragraph, subtitle, bullet list, web page, Instagram, YouTube and iframe embeds) in a
 * list of ListItem. Each factory takes callbacks from the caller and sets click listeners once per
 * view holder. Those listeners read `item` when they fire, so they always act on the block bound
 * at that moment. Every delegate reports `item.id` through structuredBodyShownListener when its
 * view is attached, then fills its views in `bind`. Most blocks also show a content blocker
 * overlay that follows `item.visible`; the YouTube and iframe delegates keep per-holder state and
 * observe the passed Lifecycle.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.structured_body.IframeType
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.extensions.appendElements
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.databinding.AvatarBinding
import com.valvorix.features.content.feature_content_core.databinding.CaptionTextBinding
import com.valvorix.features.content.feature_content_core.databinding.LogoBinding
import com.valvorix.features.content.feature_content_core.databinding.TextItemBinding
import com.valvorix.features.content.feature_content_core.databinding.TitleTextBinding
import com.valvorix.features.content.feature_content_core.databinding.VideoPlayerBinding
import com.valvorix.features.content.feature_content_core.databinding.WebPageBinding
import com.valvorix.features.content.feature_content_core.databinding.WebViewBinding
import com.valvorix.features.content.feature_content_core.databinding.WebViewWithLoaderBinding

/**
 * Stateless holder of delegate factories. Any state a block needs lives in local variables inside
 * each factory's DSL block, so each view holder gets its own copy.
 */
object StructuredBodyDelegates {

    /**
     * Image block delegate: sizes the image from the block's ratio and loads it with a
     * placeholder. Tapping the image passes its url to imageClicked, and the overlay's button and
     * close icon forward to the two content blocker callbacks.
     */
    fun createImageDelegate(
        structuredBodyShownListener: (String) -> Unit,
        imageClicked: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {}
    ): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<StructuredBodyItem.ImageBlock, ListItem, LogoBinding>(
        viewBinding = { layoutInflater, root -> LogoBinding.inflate(layoutInflater, root, false) }
    ) {
        // Fires on every attach, not only the first. Scrolling a block off screen and back reports
        // the same id again.
        onViewAttachedToWindow {
            structuredBodyShownListener(item.id)
        }

        // Listeners are set once when the holder is created rather than in bind. The lambdas read
        // `item` lazily, so a recycled holder reports the newly bound block without
        // re-registering.
        binding.progressOverlay.actionButton.setOnClickListener {
            onContentBlockerUpdateClick()
        }
        binding.logoImage.setOnClickListener {
            imageClicked(item.url)
        }
        binding.progressOverlay.imageRight.setOnClickListener {
            onContentBlockerCloseClick(item.id)
        }

        // Runs on every bind, including rebinds of a recycled holder. Overlay visibility, label,
        // height and image are therefore all reset here so nothing leaks from the previous block.
        bind {
            val bindingData = binding
            bindingData.progressOverlay.root.setVisibilityState(item.visible)
            bindingData.progressOverlay.labelText.text =
                getString(StringsR.string.content_blocker_text_format)
                    .format(getString(StringsR.string.content_blocker_text_argument))
            // The cast assumes the image's parent is a FrameLayout. Only the height is changed,
            // and the params are assigned back so the view requests a new layout.
            val layoutParams = bindingData.logoImage.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = computeEmbedHeight(bindingData.logoImage.context, item.ratio)
            bindingData.logoImage.layoutParams = layoutParams
            bindingData.logoImage.loadImage(item.url, ResourcesR.drawable.image_placeholder)
        }
    }

    /**
     * Linked image delegate: like the image delegate, but a tap opens `item.link` through
     * linkListener and the picture comes from the optional `item.image`.
     */
    fun createLinkedImageDelegate(
        linkListener: (String) -> Unit,
        structuredBodyShownListener: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {}
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.LinkBlock, ListItem, AvatarBinding>(
            viewBinding = { layoutInflater, root ->
                AvatarBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {
            // Uses the block's link, not the image url, so a tap navigates rather than opening the
            // picture.
            binding.avatarImage.setOnClickListener {
                linkListener(item.link)
            }

            binding.progressOverlay.actionButton.setOnClickListener {
                onContentBlockerUpdateClick()
            }
            binding.progressOverlay.imageRight.setOnClickListener {
                onContentBlockerCloseClick(item.id)
            }

            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }

            bind {
                val bindingData = binding
                bindingData.progressOverlay.root.setVisibilityState(item.visible)

                bindingData.progressOverlay.labelText.text =
                    getString(StringsR.string.content_blocker_text_format)
                        .format(getString(StringsR.string.content_blocker_text_argument))
                val layoutParams = bindingData.avatarImage.layoutParams as FrameLayout.LayoutParams
                // A missing image gives ratio 0, which computeEmbedHeight turns into the fixed
                // default height instead of dividing by zero.
                layoutParams.height = computeEmbedHeight(
                    bindingData.avatarImage.context, item.image?.ratio ?: 0F
                )
                bindingData.avatarImage.layoutParams = layoutParams
                bindingData.avatarImage.loadImage(
                    item.image?.url.orEmpty(),
                    ResourcesR.drawable.image_placeholder
                )
            }
        }

    /**
     * Paragraph delegate: rebuilds the block's rich text on every bind by appending its elements,
     * with textLinkListener passed to appendElements, into a fresh builder.
     */
    fun createParagraphDelegate(
        textLinkListener: (String) -> Unit,
        structuredBodyShownListener: (String) -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.ParagraphBlock, ListItem, CaptionTextBinding>(
            viewBinding = { layoutInflater, root -> CaptionTextBinding.inflate(layoutInflater, root, false) }
        ) {
            // Set once per holder. LinkMovementMethod is what lets any ClickableSpan in the text
            // react to taps.
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }
            // A new SpannableStringBuilder per bind keeps text and spans from a previously bound
            // block out of the recycled TextView.
            bind { payloads ->
                val textView = binding.textView
                val str = SpannableStringBuilder()
                str.appendElements(item.elements, textLinkListener)
                textView.text = str
            }
        }

    /**
     * Subtitle delegate: same text building as the paragraph delegate, with a text appearance
     * picked by heading level.
     */
    fun createSubtitleDelegate(
        textLinkListener: (String) -> Unit,
        structuredBodyShownListener: (String) -> Unit
    ): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<StructuredBodyItem.SubtitleBlock, ListItem, TitleTextBinding>(
        viewBinding = { layoutInflater, root -> TitleTextBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        onViewAttachedToWindow {
            structuredBodyShownListener(item.id)
        }
        // The appearance is applied on every bind because a recycled holder would otherwise keep
        // the style of the previous heading. Level 2 gets the Level2 style, and every other level
        // (1, 3, or any other value) gets the default subtitle style.
        bind { payloads ->
            binding.textView.setTextAppearance(
                if (item.level == 2) {
                    ResourcesR.style.TextAppearance_Subtitle_Level2
                } else {
                    ResourcesR.style.TextAppearance_Subtitle
                }
            )
            val textView = binding.textView
            val str = SpannableStringBuilder()
            str.appendElements(item.elements, textLinkListener)
            textView.text = str
        }
    }

    /**
     * Web page block delegate: renders `item.html` in a WebView with no base URL, hiding the
     * WebView until LoadingWebViewClient reports the page finished. Unlike the iframe delegate, it
     * reloads the HTML on every bind.
     */
    fun createTwitterDelegate(
        structuredBodyShownListener: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {}
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.WebPageBlock, ListItem, WebPageBinding>(
            viewBinding = { layoutInflater, root ->
                WebPageBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {
            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }

            binding.includedControls.actionButton.setOnClickListener {
                onContentBlockerUpdateClick()
            }
            binding.includedControls.imageRight.setOnClickListener {
                onContentBlockerCloseClick(item.id)
            }

            // Settings and clients are applied inside bind, so each rebind reconfigures the same
            // WebView before loading again.
            bind { payloads ->
                val bindingData = binding

                val iframeOverlay = bindingData.includedControls

                val isVisible = item.visible
                iframeOverlay.root.setVisibilityState(isVisible)
                iframeOverlay.labelText.text =
                    getString(StringsR.string.content_blocker_text_format)
                        .format(getString(StringsR.string.content_blocker_text_argument))

                val webView = bindingData.webView
                Logger.log("TWITTER bind")
                // Hidden before loading so a recycled holder does not show the previous page.
                // LoadingWebViewClient.onPageFinished makes it visible again.
                webView.setVisibilityState(false)

                with(webView.settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "UTF-8"
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    useWideViewPort = false
                }

                with(webView) {
                    webChromeClient = WebChromeClient()
                    isHorizontalScrollBarEnabled = false
                    isVerticalScrollBarEnabled = false
                    isScrollContainer = false
                    // The client is built from this holder's own WebView and progress bar, so the
                    // loader toggles only this block's views.
                    webViewClient =
                        createLoadingWebViewClient(
                            webView = bindingData.webView,
                            progressBar = bindingData.progressBar
                        )
                }

                // A null base URL gives the HTML no origin to resolve relative links against. Any
                // exception from loading is only logged, so a failing block leaves the WebView
                // hidden instead of crashing the list.
                try {
                    webView.loadDataWithBaseURL(
                        null,
                        item.html,
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (ex: Exception) {
                    Logger.logError(ex)
                }
            }
        }

    /**
     * Instagram block delegate: loads `item.html` in a WebView with the Instagram site as base
     * URL, showing the progress bar until the page finishes.
     */
    fun createInstagramDelegate(
        structuredBodyShownListener: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {}
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.InstagramBlock, ListItem, WebViewWithLoaderBinding>(
            viewBinding = { layoutInflater, root ->
                WebViewWithLoaderBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {

            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }
            binding.progressOverlay.actionButton.setOnClickListener {
                onContentBlockerUpdateClick()
            }
            binding.progressOverlay.imageRight.setOnClickListener {
                onContentBlockerCloseClick(item.id)
            }

            bind { payloads ->
                val iframeOverlay = binding.progressOverlay
                val isVisible = item.visible
                iframeOverlay.root.setVisibilityState(isVisible)
                iframeOverlay.labelText.text =
                    getString(StringsR.string.content_blocker_text_format)
                        .format(getString(StringsR.string.content_blocker_text_argument))

                // The last webViewClient assigned below is LoadingWebViewClient, and that is the
                // one that handles page events for this WebView.
                val webView = binding.webViewAlt
                webView.settings.javaScriptEnabled = true
                webView.isHorizontalScrollBarEnabled = false
                webView.isVerticalScrollBarEnabled = false
                webView.isScrollContainer = false
                webView.webViewClient = createWebViewClient()
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient =
                    createLoadingWebViewClient(
                        webView = binding.webViewAlt,
                        progressBar = binding.progressBar
                    )
                try {
                    // The base URL gives the HTML an Instagram origin, so relative references in
                    // the embed resolve against that host. The settings block after this call is
                    // applied on every bind, so it is in place from the second load of this holder
                    // onward.
                    webView.loadDataWithBaseURL(
                        "https://instagram.com",
                        item.html,
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (ex: Exception) {
                    Logger.logError(ex)
                }

                with(webView.settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "UTF-8"
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    useWideViewPort = false
                }
            }
        }

    /**
     * YouTube block delegate: shows a cover image from the video id, starts playback in the player
     * view on tap, and tracks the playback position while attached. It uses that position to cue
     * the same video again on a rebind.
     */
    fun createYoutubeDelegate(
        lifecycle: Lifecycle,
        structuredBodyShownListener: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {}
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.YoutubeBlock, ListItem, VideoPlayerBinding>(
            viewBinding = { layoutInflater, root ->
                VideoPlayerBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {
            // Id of the video whose cover was last loaded in this holder. It starts empty, so the
            // first bind always counts as a new video.
            var loadedVideoId = ""
            // Set once the user taps the cover or overlay, and never cleared afterwards for this
            // holder. Every later change of video on it therefore restores the cover and pauses
            // the player.
            var playRequested = false
            // Last position reported by playbackTracker, in seconds. Zero means no position is
            // known, and the rebind branch below then skips cueing.
            var currentSecond = 0f
            // Keeps the playback position so a rebind of the same video can resume from it
            val playbackTracker = object : AbstractYouTubePlayerListener() {
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    currentSecond = second
                }
            }

            binding.includedControls.actionButton.setOnClickListener {
                onContentBlockerUpdateClick()
            }
            binding.includedControls.imageRight.setOnClickListener {
                onContentBlockerCloseClick(item.id)
            }

            // The cover and the overlay image do the same thing: hide both and load the video from
            // `item.startTime`.
            with(binding) {
                coverImage.setOnClickListener {
                    showPreview(binding, item.videoId, false, item.startTime)
                    playRequested = true
                }
                overlayImage.setOnClickListener {
                    showPreview(binding, item.videoId, false, item.startTime)
                    playRequested = true
                }
                // The player view is registered once per holder with the given Lifecycle, so it
                // follows the screen's lifecycle.
                lifecycle.addObserver(playerView)
            }

            // The tracker is added only while attached and removed on detach, so position updates
            // come only from a player that is on screen.
            onViewAttachedToWindow {
                binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.addListener(playbackTracker)
                    }
                })
                structuredBodyShownListener(item.id)
            }

            // Removes the same tracker instance added on attach. getYouTubePlayerWhenReady defers
            // the call until the player exists.
            onViewDetachedFromWindow {
                binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.removeListener(playbackTracker)
                    }
                })
            }

            // Branches on whether the bound video differs from the one last loaded in this holder.
            bind { payloads ->
                binding.includedControls.root.setVisibilityState(item.visible)
                binding.includedControls.labelText.text =
                    getString(StringsR.string.content_blocker_text_format)
                        .format(getString(StringsR.string.content_blocker_text_argument))

                // Example: the first bind with id "abc" differs from the empty start value, so the
                // thumbnail for "abc" loads. If the user has played something here before, the
                // cover is shown again and the player paused, so the new block does not keep
                // playing the old video.
                if (item.videoId != loadedVideoId) {
                    loadedVideoId = item.videoId
                    binding.coverImage.loadImage(
                        getString(StringsR.string.youtube_preview_url_format, loadedVideoId)
                    )
                    if (playRequested) {
                        showPreview(binding, loadedVideoId, true, item.startTime)
                        binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                                youTubePlayer.pause()
                            }
                        })
                    }
                } else if (currentSecond != 0f) {
                    // Same video rebound, for example after scrolling back. With currentSecond at
                    // 42.5 the video is cued at 42.5 seconds, so it is positioned there but not
                    // started.
                    binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.cueVideo(loadedVideoId, currentSecond)
                        }
                    })
                }
            }
        }

    /**
     * Iframe block delegate: configures one WebView per holder, loads the block's content in a way
     * chosen by `item.type`, and pauses or resumes the WebView with the given Lifecycle.
     */
    fun createIframeDelegate(
        linkListener: (String) -> Unit,
        structuredBodyShownListener: (String) -> Unit,
        onContentBlockerUpdateClick: () -> Unit = {},
        onContentBlockerCloseClick: (String) -> Unit = {},
        lifecycle: Lifecycle
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.ContentBlockerBlock, ListItem, WebViewBinding>(
            viewBinding = { layoutInflater, root ->
                WebViewBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {

            // Url last loaded in this holder, compared in bind to skip reloads. It is cleared when
            // the lifecycle is destroyed.
            var loadedUrl = ""

            // Pauses and resumes the embedded page together with the screen
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    binding.webView.onResume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    binding.webView.onPause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    loadedUrl = ""
                    lifecycle.removeObserver(this)
                }
            })

            // Configuration done once at holder creation applies to every later bind. The FACEBOOK
            // branch replaces the client and widens the settings, and those changes stay on this
            // WebView.
            val webView = binding.webView

            with(webView.settings) {
                javaScriptEnabled = true
            }
            with(webView) {
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                isScrollContainer = false
                webViewClient = createWebViewClient()
                webChromeClient = WebChromeClient()
            }

            // Opens the block's url through linkListener. This reads `item` at click time, so it
            // always uses the currently bound block.
            webView.setOnClickListener {
                linkListener(item.url)
            }

            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }

            binding.progressOverlay.actionButton.setOnClickListener {
                onContentBlockerUpdateClick()
            }

            binding.progressOverlay.imageRight.setOnClickListener {
                onContentBlockerCloseClick(item.id)
            }

            // Overlay state is updated before the early return, so it stays in sync even when the
            // page itself is not reloaded.
            bind {
                val bindingData = binding
                val isVisible = item.visible
                bindingData.progressOverlay.root.setVisibilityState(isVisible)
                bindingData.progressOverlay.labelText.text =
                    getString(StringsR.string.content_blocker_text_format)
                        .format(getString(StringsR.string.content_blocker_text_argument))
                // A rebind with the same url skips the page load below, so the page is not
                // reloaded on every scroll. loadedUrl starts empty, so the first bind always loads.
                if (loadedUrl == item.url) return@bind
                loadedUrl = item.url

                // FACEBOOK and TIKTOK load HTML against the type's base URL. TELEGRAM and
                // STREAMABLE load HTML with no base URL. Every other type navigates directly to
                // `item.url`.
                when (item.type) {
                    IframeType.FACEBOOK -> {
                        val webView = binding.webView
                        val progressBar = binding.progressBar
                        loadFacebookEmbed(webView, progressBar, item)
                    }

                    IframeType.TIKTOK -> {
                        bindingData.webView.loadDataWithBaseURL(
                            item.type.baseUrl,
                            item.html,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }

                    // loadData is given no base URL, so the HTML has no origin to resolve relative
                    // references against.
                    IframeType.TELEGRAM, IframeType.STREAMABLE -> {
                        bindingData.webView.loadData(
                            item.html,
                            "text/html",
                            "utf-8"
                        )
                    }

                    else -> {
                        // Only this branch fetches `item.url` itself. The others render the HTML
                        // carried in the block.
                        bindingData.webView.loadUrl(item.url)
                    }
                }
            }
        }

    /**
     * Bullet list delegate: joins all items into one TextView, each on its own line and prefixed
     * by a bold bullet.
     */
    fun createBulletListDelegate(
        textLinkListener: (String) -> Unit,
        structuredBodyShownListener: (String) -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<StructuredBodyItem.BulletListItem, ListItem, TextItemBinding>(
            viewBinding = { layoutInflater, root -> TextItemBinding.inflate(layoutInflater, root, false) }
        ) {
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            onViewAttachedToWindow {
                structuredBodyShownListener(item.id)
            }
            bind { payloads ->
                val textView = binding.text
                val builder = SpannableStringBuilder()
                // An empty `item.items` leaves the builder empty, so the TextView shows no text.
                for (paragraph in item.items) {
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }
                    // Kotlin evaluates arguments left to right, so start is the length before the
                    // bullet is appended and end is the length after. Example: with "abc\n"
                    // (length 4), the span covers 4 to 6, exactly the bullet and its space.
                    // INCLUSIVE_EXCLUSIVE keeps the following item text from extending the bold
                    // span.
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        builder.length,
                        builder.append("\u2022 ").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.appendElements(paragraph.elements, textLinkListener)
                }
                textView.text = builder
            }
        }

    /**
     * Shared by the cover tap and by bind. `visible` false hides the cover and overlay and loads
     * the video from `startTime` seconds. `visible` true only shows them again, without touching
     * the player.
     */
    private fun showPreview(
        binding: VideoPlayerBinding,
        videoId: String,
        visible: Boolean,
        startTime: Int
    ) {
        binding.coverImage.setVisibilityState(visible)
        binding.overlayImage.setVisibilityState(visible)
        // loadVideo runs once the player is ready, so it is safe to call before the player view
        // has finished initialising.
        if (!visible) {
            binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoId, startTime.toFloat())
                }
            })
        }
    }

    /**
     * Used by the iframe delegate at creation and briefly before LoadingWebViewClient replaces it
     * in the Instagram and Facebook paths.
     */
    private fun createWebViewClient(): WebClientFactory = WebClientFactory()

    /**
     * Swaps the argument order into LoadingWebViewClient's constructor, which takes the progress
     * bar first.
     */
    private fun createLoadingWebViewClient(webView: WebView, progressBar: ProgressBar): LoadingWebViewClient =
        LoadingWebViewClient(progressBar, webView)

    /**
     * Height in pixels for an image block. Ratio 0 means unknown and gives a fixed 250dp.
     * Otherwise the system screen width minus 20dp is divided by the ratio. Example: 1080px wide
     * at density 3 gives (1080 - 60) / 1.5 = 680px. The Float result is truncated by toInt.
     */
    private fun computeEmbedHeight(context: Context, ratio: Float): Int {
        return if (ratio == 0F) {
            context.dpToPx(250)
        } else {
            ((Resources.getSystem().displayMetrics.widthPixels - context.dpToPx(20)) / ratio).toInt()
        }
    }

    /**
     * Loads a Facebook embed's HTML against the type's base URL, with LoadingWebViewClient showing
     * the progress bar until the page finishes. The settings set afterwards stay on this WebView
     * for later loads.
     */
    private fun loadFacebookEmbed(
        webView: WebView,
        progressBar: ProgressBar,
        item: StructuredBodyItem.ContentBlockerBlock
    ) {
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient =
            createLoadingWebViewClient(webView, progressBar)
        webView.loadDataWithBaseURL(
            item.type.baseUrl,
            item.html,
            "text/html",
            "utf-8",
            null
        )
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.useWideViewPort = false
    }

    /**
     * Shows the progress bar and hides the WebView while a page loads, then reverses both when it
     * finishes. It acts on the views given to the constructor, not on the `view` argument of the
     * callbacks.
     */
    class LoadingWebViewClient(
        private val progressOverlay: ProgressBar,
        private val webView: WebView
    ) : WebViewClient() {

        /**
         * Called again for each new page load, so the loader reappears on every reload, not only
         * the first.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressOverlay.setVisibilityState(true)
            webView.setVisibilityState(false)
        }

        /**
         * This is the only place in this object that makes a loading WebView visible again. A load
         * that never finishes leaves it hidden.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            progressOverlay.setVisibilityState(false)
            webView.setVisibilityState(true)
        }
    }

    /**
     * Returning false lets the WebView load every navigation request itself instead of handing it
     * to the app.
     */
    private class WebClientFactory : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }
}
