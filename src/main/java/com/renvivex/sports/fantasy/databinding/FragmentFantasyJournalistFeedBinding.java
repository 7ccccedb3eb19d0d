/*
 * Binds the fragment_fantasy_journalist_feed layout, whose root is a LinearLayout rather than a
 * coordinator and which holds an ad view, app bar, ComposeView and toolbar. Either inflate
 * overload produces the tree and calls bind. bind looks up the four children in order and returns
 * a binding only if all are present; otherwise it throws with the name of the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

/** A class used to access the fragment_fantasy_journalist_feed layout */
public final class FragmentFantasyJournalistFeedBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, so getRoot returns that type, and the cast in bind fails with
   * ClassCastException for any other root.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FantasyAdView adView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final ComposeView composeView;

  @NonNull public final FantasyCollapsibleToolbar toolbar;

  private FragmentFantasyJournalistFeedBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull AppBarLayout appbar,
      @NonNull ComposeView composeView, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form uses no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentFantasyJournalistFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyJournalistFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fantasy_journalist_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyJournalistFeedBinding bind(@NonNull View rootView) {
    int id;
    // ad_view is looked up first, so a layout missing the ad view fails before the app bar,
    // compose view or toolbar are searched for; id always holds whichever lookup ran last.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFantasyJournalistFeedBinding((LinearLayout) rootView, adView, appbar,
          composeView, toolbar);
    }
    // The name comes from the id left by the failed lookup, turned into its package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
