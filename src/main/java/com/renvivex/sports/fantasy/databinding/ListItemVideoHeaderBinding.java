/*
 * Binds the video header layout: a ConstraintLayout root holding three ImageViews (play button,
 * text shadow and thumbnail) and a title TextView. Callers get a binding either through inflate,
 * which inflates and then binds, or through bind on a view already in the hierarchy. Both paths
 * return the same fully populated object or throw.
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

public final class ListItemVideoHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView textShadow;

    @NonNull
    public final ImageView videoThumbnail;

    @NonNull
    public final TextView videoTitle;

    private ListItemVideoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playButton, @NonNull ImageView textShadow, @NonNull ImageView videoThumbnail, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.textShadow = textShadow;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_video_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVideoHeaderBinding bind(@NonNull View rootView) {
        // The four lookups run in field order, starting with play_button, and stop at the first
        // missing id. For a layout that lacks only video_title, three lookups succeed and the
        // fourth throws with that id's full resource name.
        ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_button);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.play_button)));
        }
        ImageView textShadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_shadow);
        if (textShadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_shadow)));
        }
        ImageView videoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.video_thumbnail);
        if (videoThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_thumbnail)));
        }
        TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.video_title);
        if (videoTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_title)));
        }
        // Each child is cast to ImageView or TextView, so a layout that declares one of these ids
        // on a different widget type fails at its cast before reaching this constructor.
        return new ListItemVideoHeaderBinding((ConstraintLayout) rootView, playButton, textShadow, videoThumbnail, videoTitle);
    }
}
