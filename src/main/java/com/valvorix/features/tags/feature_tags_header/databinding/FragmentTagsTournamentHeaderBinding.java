/*
 * Connects the tags tournament header layout to typed fields. bind looks up each required child
 * view by id and stops at the first one that is absent. The two nested sub-layouts are wrapped by
 * TagsHeaderButtonBinding and TagsHeaderProgressBinding. inflate builds the view tree from
 * TagsHeaderLayouts.layoutTagsHeaderThird, optionally adds it to a parent, then hands the root to
 * bind. Callers get either a binding with every field set or a NullPointerException naming the
 * missing id.
 */
package com.valvorix.features.tags.feature_tags_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts;

/**
 * Holds references found once at bind time, so callers skip repeated lookups. The constructor is
 * private, so instances come only from bind or inflate.
 */
public final class FragmentTagsTournamentHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; it is exposed through getRoot rather than as a
     * public field.
     */
    private final FrameLayout rootView;
    public final JoinedCircleIconsView joinedCircleIcons;
    public final FrameLayout iconContainer;
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    /**
     * A nested binding rather than a raw view, built from the child found under
     * TagsHeaderIds.spacerId.
     */
    public final TagsHeaderButtonBinding buttonBinding;
    public final FlexboxLayout tagsFlexbox;
    public final AppCompatTextView subtitleText;
    public final LinearLayoutCompat actionLayout;
    /**
     * A nested binding built from the child found under TagsHeaderIds.moreLabelId.
     */
    public final TagsHeaderProgressBinding progressBinding;

    private FragmentTagsTournamentHeaderBinding(FrameLayout rootView,
                               JoinedCircleIconsView joinedCircleIcons,
                               FrameLayout iconContainer,
                               AppCompatTextView titleText,
                               ConstraintLayout contentLayout,
                               TagsHeaderButtonBinding buttonBinding,
                               FlexboxLayout tagsFlexbox,
                               AppCompatTextView subtitleText,
                               LinearLayoutCompat actionLayout,
                               TagsHeaderProgressBinding progressBinding) {
        this.rootView = rootView;
        this.joinedCircleIcons = joinedCircleIcons;
        this.iconContainer = iconContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.buttonBinding = buttonBinding;
        this.tagsFlexbox = tagsFlexbox;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.progressBinding = progressBinding;
    }

    /**
     * Returns the same FrameLayout that was passed to bind; when built through inflate, that is
     * the freshly inflated root.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in a fixed order, and each lookup runs only if the previous one
     * succeeded. id is reassigned right before each lookup, so on failure it still names the view
     * that was missing. ViewBindings.findChildViewById searches the children of view, so view
     * itself is never matched.
     */
    public static FragmentTagsTournamentHeaderBinding bind(View view) {
        int id = TagsHeaderIds.joinedIconsId;
        JoinedCircleIconsView joinedCircleIcons = ViewBindings.findChildViewById(view, id);

        // If, say, the titleText lookup returns null, the nested ifs fall through with id still
        // equal to TagsHeaderIds.titleTextId, and the exception below reports that resource name.
        if (joinedCircleIcons != null) {
            id = TagsHeaderIds.frameId;
            FrameLayout iconContainer = ViewBindings.findChildViewById(view, id);

            if (iconContainer != null) {
                id = TagsHeaderIds.titleTextId;
                AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);

                if (titleText != null) {
                    id = TagsHeaderIds.progressId;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);

                    if (contentLayout != null) {
                        id = TagsHeaderIds.spacerId;
                        View buttonView = ViewBindings.findChildViewById(view, id);

                        if (buttonView != null) {
                            // The button sub-binding is bound at once, before the remaining
                            // lookups. If it lacks one of its own children it throws its own
                            // NullPointerException, so this method's throw is not reached in that
                            // case.
                            TagsHeaderButtonBinding buttonBinding = TagsHeaderButtonBinding.bind(buttonView);

                            id = TagsHeaderIds.flexboxId;
                            FlexboxLayout tagsFlexbox = ViewBindings.findChildViewById(view, id);

                            if (tagsFlexbox != null) {
                                id = TagsHeaderIds.subtitleId;
                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);

                                if (subtitleText != null) {
                                    id = TagsHeaderIds.footerId;
                                    LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(view, id);

                                    if (actionLayout != null) {
                                        id = TagsHeaderIds.moreLabelId;
                                        View progressView = ViewBindings.findChildViewById(view, id);

                                        if (progressView != null) {
                                            // Bound the same way as the button sub-binding; a
                                            // child missing inside it surfaces as that binding's
                                            // own exception.
                                            TagsHeaderProgressBinding progressBinding =
                                                        TagsHeaderProgressBinding.bind(progressView);

                                            // The root cast fails with ClassCastException if the
                                            // bound view is not a FrameLayout.
                                            return new FragmentTagsTournamentHeaderBinding(
                                                    (FrameLayout) view,
                                                    joinedCircleIcons,
                                                    iconContainer,
                                                    titleText,
                                                    contentLayout,
                                                    buttonBinding,
                                                    tagsFlexbox,
                                                    subtitleText,
                                                    actionLayout,
                                                    progressBinding
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null. getResourceName turns the failing id
        // into its resource name, and throws Resources.NotFoundException instead if the id is
        // unknown to the resources.
        throw new NullPointerException(
                "Missing required view with ID: " +
                        view.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and stays
     * detached.
     */
    public static FragmentTagsTournamentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTagsTournamentHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Passes attachToRoot as false, so the parent only supplies layout parameters. Adding is
        // done separately below, so the returned root is the inflated view itself, not the parent.
        View root = inflater.inflate(
                TagsHeaderLayouts.layoutTagsHeaderThird,
                parent,
                false
        );

        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding right after inflation means a layout missing any required child fails here, not
        // later when a field is used.
        return bind(root);
    }
}
