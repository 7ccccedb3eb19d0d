/*
 * Gives typed access to the fragment_advice_article_feed layout: its LinearLayout root, an ad view
 * and a ComposeView. inflate creates the hierarchy and hands its root to bind, which finds both
 * views by id and builds an instance only when each is present.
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

public final class FragmentAdviceArticleFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final ComposeView composeView;

  private FragmentAdviceArticleFeedBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.adView = adView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdviceArticleFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceArticleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_advice_article_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceArticleFeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id holds whichever of the two ids was being looked up when the block was left.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAdviceArticleFeedBinding((LinearLayout) rootView, adView, composeView);
    }
    // If ad_view is missing, compose_view is never looked up and the message names ad_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
