/*
 * Binds a ConstraintLayout screen that holds a swipe-to-refresh list, an included ad block, an
 * included loader, and frames for the empty and error states. bind resolves seven children in a
 * fixed order, each only after the previous one was found, then builds the binding. The first
 * absent view stops the chain and triggers the exception. There is no inflate method, so the
 * caller passes a root it already inflated.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.ProfileEditBinding;
import com.valvorix.core.core_ads.databinding.AdGuidelineBinding;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;

public final class ContentListBinding implements ViewBinding {

    /**
     * Looked up under the rootContainer id.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Wraps the include found under adsInclude.
     */
    @NonNull
    public final AdGuidelineBinding adsBanner;

    /**
     * Wraps the include found under loaderInclude as a ProfileEditBinding.
     */
    @NonNull
    public final ProfileEditBinding loaderState;

    /**
     * Looked up under the adsFrame id.
     */
    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Looked up under the errorFrame id.
     */
    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order differs from field declaration order, so arguments are matched by position
     * against this list.
     */
    private ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull AdGuidelineBinding adsBanner, @NonNull ProfileEditBinding loaderState, @NonNull FrameLayout emptyContainer, @NonNull FrameLayout errorContainer, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.adsBanner = adsBanner;
        this.loaderState = loaderState;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentListBinding bind(@NonNull View rootView) {
        // i holds the id being tried at each step and is read only by the throw, so the message
        // names the view that failed.
        int i = FeatureContentIds.rootContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        View adsView;
        // i is reassigned inside the condition, and the && short-circuits. If rootContainer is
        // absent, i keeps that id and the adsInclude lookup never runs.
        if (frameLayout != null && (adsView = ViewBindings.findChildViewById(rootView, (i = FeatureContentIds.adsInclude))) != null) {
            // Each include is wrapped as soon as it is found, before the later lookups run, so a
            // child binding can exist while a later view is still absent.
            AdGuidelineBinding adGuidelineBindingBind = AdGuidelineBinding.bind(adsView);
            i = FeatureContentIds.loaderInclude;
            View loaderView = ViewBindings.findChildViewById(rootView, i);
            if (loaderView != null) {
                ProfileEditBinding profileEditBindingBind = ProfileEditBinding.bind(loaderView);
                i = FeatureContentIds.adsFrame;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (frameLayout2 != null) {
                    i = FeatureContentIds.errorFrame;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (frameLayout3 != null) {
                        i = FeatureContentIds.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView != null) {
                            i = FeatureContentIds.swipeRefresh;
                            // Order of lookups: rootContainer, adsInclude, loaderInclude,
                            // adsFrame, errorFrame, recyclerView, swipeRefresh, emptyText. For
                            // example, if the list is absent, the message names recyclerView even
                            // when later views are also absent.
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                            if (swipeRefreshLayout != null) {
                                i = FeatureContentIds.emptyText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView != null) {
                                    // Throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ContentListBinding((ConstraintLayout) rootView, frameLayout, adGuidelineBindingBind, profileEditBindingBind, frameLayout2, frameLayout3, recyclerView, swipeRefreshLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
