/*
 * Binds the fragment_player_profile layout's root LinearLayout and its two required children, a
 * FantasyAdView and a ComposeView, to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up ad_view and then compose_view, throws naming the first one
 * that is absent, and otherwise builds the binding through the private constructor.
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

/**
 * ViewBinding implementation for {@code fragment_player_profile.xml}.
 */
public final class FragmentPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final ComposeView composeView;

  private FragmentPlayerProfileBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_player_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // ad_view is checked before compose_view, so when both are missing the error names ad_view.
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

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentPlayerProfileBinding((LinearLayout) rootView, adView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
