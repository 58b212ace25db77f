/*
 * Binds a header view tree with fifteen required children, checked one by one in a fixed order
 * before any binding is created. Each lookup first sets the shared local id, so a failure throws a
 * NullPointerException naming the first ID in that order that was not found. The avatar, title and
 * caption lookups use the same ProfileIds constants that ProfileEditBinding reads for photo,
 * hintText and captionText. Any layout bound by both classes must therefore keep a
 * ShapeableImageView and two TextViews under those IDs. No layout is inflated here; callers pass
 * in an existing root.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileInfoHeaderContentBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * A ConstraintLayout Barrier takes its position from the edges of the views it references, so
     * views constrained to it move when those views change size.
     */
    public final Barrier barrier;
    public final MaterialButton button;
    public final ImageView icon;
    public final ShapeableImageView avatar;
    public final ShapeableImageView banner;
    public final ImageView badge;
    public final TextView title;
    public final TextView subtitle;
    public final TextView nickname;
    public final TextView status;
    /**
     * A second MaterialButton, found under its own actionButton ID and separate from button.
     */
    public final MaterialButton actionButton;
    public final TextView caption;
    public final TextView detail;
    public final TextView hint;
    public final TextView footer;

    /**
     * Only bind calls this, after confirming all fifteen child views exist.
     */
    private ProfileInfoHeaderContentBinding(
        ConstraintLayout root,
        Barrier barrier,
        MaterialButton button,
        ImageView icon,
        ShapeableImageView avatar,
        ShapeableImageView banner,
        ImageView badge,
        TextView title,
        TextView subtitle,
        TextView nickname,
        TextView status,
        MaterialButton actionButton,
        TextView caption,
        TextView detail,
        TextView hint,
        TextView footer
    ) {
        this.root = root;
        this.barrier = barrier;
        this.button = button;
        this.icon = icon;
        this.avatar = avatar;
        this.banner = banner;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.nickname = nickname;
        this.status = status;
        this.actionButton = actionButton;
        this.caption = caption;
        this.detail = detail;
        this.hint = hint;
        this.footer = footer;
    }

    /**
     * rootView must be a ConstraintLayout; the cast happens only after every lookup has succeeded.
     */
    @NonNull
    public static ProfileInfoHeaderContentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so the failure path can report exactly which ID was
        // last searched for.
        int id = ProfileIds.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = ProfileIds.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ProfileIds.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    // Same constant as ProfileEditBinding's photo; both bindings expect a
                    // ShapeableImageView under it.
                    id = ProfileIds.avatar;
                    ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        id = ProfileIds.banner;
                        ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
                        if (banner != null) {
                            id = ProfileIds.badge;
                            ImageView badge = ViewBindings.findChildViewById(rootView, id);
                            if (badge != null) {
                                // Same constant as ProfileEditBinding's hintText, so a TextView
                                // must remain under this ID in both layouts.
                                id = ProfileIds.title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = ProfileIds.subtitle;
                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = ProfileIds.nickname;
                                        TextView nickname = ViewBindings.findChildViewById(rootView, id);
                                        if (nickname != null) {
                                            id = ProfileIds.status;
                                            TextView status = ViewBindings.findChildViewById(rootView, id);
                                            if (status != null) {
                                                id = ProfileIds.actionButton;
                                                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton != null) {
                                                    id = ProfileIds.caption;
                                                    TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                    if (caption != null) {
                                                        id = ProfileIds.detail;
                                                        TextView detail = ViewBindings.findChildViewById(rootView, id);
                                                        if (detail != null) {
                                                            id = ProfileIds.hint;
                                                            TextView hint = ViewBindings.findChildViewById(rootView, id);
                                                            if (hint != null) {
                                                                id = ProfileIds.footer;
                                                                TextView footer = ViewBindings.findChildViewById(rootView, id);
                                                                if (footer != null) {
                                                                    // Argument order must match the constructor. Eight
                                                                    // TextViews, two MaterialButtons and pairs of image
                                                                    // views share types, so a swap would compile but
                                                                    // wire the wrong views.
                                                                    return new ProfileInfoHeaderContentBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        barrier,
                                                                        button,
                                                                        icon,
                                                                        avatar,
                                                                        banner,
                                                                        badge,
                                                                        title,
                                                                        subtitle,
                                                                        nickname,
                                                                        status,
                                                                        actionButton,
                                                                        caption,
                                                                        detail,
                                                                        hint,
                                                                        footer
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if the root has no barrier, the very first check fails, id is
        // ProfileIds.barrier, and none of the other fourteen lookups run.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
