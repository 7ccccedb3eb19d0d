/*
 * Binds one fantasy-advice video row: a LinearLayout with description, publish-date and title text
 * views plus a thumbnail ImageView. Both inflate overloads create the row and pass the root to
 * bind. bind checks each child in a fixed order and calls the private constructor only after all
 * four are found. A missing child ends the bind with a NullPointerException that carries that
 * child's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemFantasyAdviceVideoRowBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView publishDate;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;

    private ListItemFantasyAdviceVideoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView publishDate, @NonNull ImageView thumbnail, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.publishDate = publishDate;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFantasyAdviceVideoRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the row is neither attached nor given parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFantasyAdviceVideoRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false at inflate time, and the parent only shapes layout params.
        // Attaching happens through addView, which needs a non-null viewGroup when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_fantasy_advice_video_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFantasyAdviceVideoRowBinding bind(@NonNull View view) {
        // The order is description, publish_date, thumbnail, title, and i always tracks the
        // current id. If publish_date is absent, the lookups stop there and the message names
        // publish_date, even if the later ids are missing too.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.publish_date;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.thumbnail;
                // The cast to ImageView means a view with this id of another kind throws
                // ClassCastException.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // The root must be a LinearLayout for this cast to succeed.
                        return new ListItemFantasyAdviceVideoRowBinding((LinearLayout) view, textView, textView2, imageView, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
