/*
 * Binds a fantasy-journalist header item whose FrameLayout root contains one WebView. Both inflate
 * overloads inflate the header layout and hand the root to bind. bind builds the binding only when
 * the WebView is found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemFantasyJournalistHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webview;

    private ListItemFantasyJournalistHeaderBinding(@NonNull FrameLayout rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFantasyJournalistHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached: with no parent, there is no container for layout params or attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFantasyJournalistHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater borrows the parent only for layout params, because attach is false. The
        // addView below requires a non-null viewGroup if attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_fantasy_journalist_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFantasyJournalistHeaderBinding bind(@NonNull View view) {
        // The single lookup uses R.id.webview directly, and the throw below uses the same id for
        // its message.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
        if (webView != null) {
            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return new ListItemFantasyJournalistHeaderBinding((FrameLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webview)));
    }
}
