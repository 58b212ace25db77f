/*
 * Binds a LinearLayoutCompat row holding three icons and a text view. inflate builds the row
 * detached and optionally adds it to a parent, and bind collects the four children, failing if any
 * is missing.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class ThreeImageTextBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatTextView text;

    private ThreeImageTextBinding(LinearLayoutCompat rootView, AppCompatImageView firstIcon, 
        AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatTextView text) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.text = text;
    }

    /**
     * Lookups run firstIcon, secondIcon, thirdIcon, then text, and stop at the first null, while
     * id still holds that view's id for the message; for example, a missing secondIcon reports
     * ViewIds.secondIcon and text is never searched.
     */
    public static ThreeImageTextBinding bind(View view) {
        int id = ViewIds.firstIcon;
        AppCompatImageView firstIcon = (AppCompatImageView)ViewBindings.findChildViewById(view,id);
        if(firstIcon!=null) {
            id = ViewIds.secondIcon;
            AppCompatImageView secondIcon = (AppCompatImageView)ViewBindings.findChildViewById(view,id);
            if(secondIcon!=null) {
                // The third icon is found through ViewIds.image, the same id ImageTextItemBinding
                // uses for its image, not through a dedicated third-icon id.
                id = ViewIds.image;
                AppCompatImageView thirdIcon = (AppCompatImageView)ViewBindings.findChildViewById(view,id);
                if(thirdIcon!=null) {
                    id = ViewIds.iconsText;
                    AppCompatTextView text = (AppCompatTextView)ViewBindings.findChildViewById(view,id);
                    if(text!=null) {
                        return new ThreeImageTextBinding((LinearLayoutCompat)view,firstIcon,secondIcon,thirdIcon,text);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses a null parent and no attach, so the result is a standalone row whose root carries no
     * parent-derived layout params.
     */
    public static ThreeImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static ThreeImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.threeImageText,parent,false);
        if(attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
