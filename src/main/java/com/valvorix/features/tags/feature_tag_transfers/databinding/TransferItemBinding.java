/*
 * Binds one transfer row, a LinearLayout root with seven required children: a joined icons view,
 * five text views and an inner LinearLayout. bind looks them up in a fixed order (icons, player,
 * info, type, price, date, clubs) and throws on the first one it cannot find, so every public
 * field of a built binding is non-null. The inflate overloads inflate the row and pass it to bind,
 * and getRoot returns the outer LinearLayout.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.features.tags.feature_tag_transfers.R;

/** Binding for tag_transfers_item.xml. */
public final class TransferItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Filled from the row's icons id; the view type comes from the shared common_ui module.
     */
    public final JoinedCircleIconsView joinedIcons;
    public final AppCompatTextView playerName;
    /**
     * Despite its name, this field is bound to the row's info id.
     */
    public final AppCompatTextView teamName;
    /**
     * Bound to the row's type id, not to a separate title id.
     */
    public final AppCompatTextView title;
    public final AppCompatTextView price;
    public final AppCompatTextView date;
    /**
     * Bound to the clubs id; it is a LinearLayout nested inside the root, not the root itself.
     */
    public final LinearLayout container;

    private TransferItemBinding(LinearLayout rootView, JoinedCircleIconsView joinedIcons, AppCompatTextView playerName, AppCompatTextView teamName, AppCompatTextView title, AppCompatTextView price, AppCompatTextView date, LinearLayout container) {
        this.rootView = rootView;
        this.joinedIcons = joinedIcons;
        this.playerName = playerName;
        this.teamName = teamName;
        this.title = title;
        this.price = price;
        this.date = date;
        this.container = container;
    }

    public static TransferItemBinding bind(View view) {
        // A single id variable tracks the lookup in progress, so each throw names the id that was
        // just searched. Because the lookups run in a fixed order, a row missing several children
        // reports only the first one.
        int id;
        id = R.id.tag_transfers_item_icons;
        // The generic lookup casts to the declared type, so a view with this id of another class
        // throws ClassCastException, not the missing-view error.
        JoinedCircleIconsView joinedIcons = ViewBindings.findChildViewById(view, id);
        if (joinedIcons == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_player;
        AppCompatTextView playerName = ViewBindings.findChildViewById(view, id);
        if (playerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_info;
        AppCompatTextView teamName = ViewBindings.findChildViewById(view, id);
        if (teamName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_type;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_price;
        AppCompatTextView price = ViewBindings.findChildViewById(view, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_date;
        AppCompatTextView date = ViewBindings.findChildViewById(view, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_item_clubs;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root passed in must be a LinearLayout or this cast throws.
        return new TransferItemBinding((LinearLayout) view, joinedIcons, playerName, teamName, title, price, date, container);
    }

    public static TransferItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; it is added to the parent only when attachToParent is true, and a
        // null parent with true throws at addView.
        View v = inflater.inflate(R.layout.tag_transfers_item, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
