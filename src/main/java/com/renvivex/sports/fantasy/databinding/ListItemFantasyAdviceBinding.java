/*
 * Binds one fantasy-advice list item with a ConstraintLayout root, holding three text views and a
 * thumbnail ImageView. Both inflate overloads inflate the item layout and route the root through
 * bind. bind resolves the four children in a fixed order and builds the binding only when every
 * one exists; otherwise it throws naming the first missing id. Each field is final, so a binding
 * keeps the same view references for its whole life.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemFantasyAdviceBinding implements ViewBinding {
    @NonNull
    public final TextView authorAndDate;
    @NonNull
    public final TextView description;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;

    private ListItemFantasyAdviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorAndDate, @NonNull TextView description, @NonNull ImageView thumbnail, @NonNull TextView title) {
        this.rootView = rootView;
        this.authorAndDate = authorAndDate;
        this.description = description;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFantasyAdviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the item is detached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFantasyAdviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params, since attach is forced to false. The
        // manual addView needs a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_fantasy_advice, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFantasyAdviceBinding bind(@NonNull View view) {
        // Lookups run in the order author_and_date, description, thumbnail, title, with i set
        // before each. For example, if thumbnail is missing, i still holds R.id.thumbnail when the
        // exception is built.
        int i = R.id.author_and_date;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.description;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.thumbnail;
                // The thumbnail is cast to ImageView, so a view with this id of an unrelated type
                // throws ClassCastException.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // This is the only path to the constructor, and it requires the root
                        // itself to be a ConstraintLayout.
                        return new ListItemFantasyAdviceBinding((ConstraintLayout) view, textView, textView2, imageView, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
