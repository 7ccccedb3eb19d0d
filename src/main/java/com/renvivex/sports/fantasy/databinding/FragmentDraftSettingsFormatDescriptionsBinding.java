/*
 * Binds the format-descriptions layout to typed references for its app bar, scroll container,
 * progress indicator and toolbar. inflate builds the tree from
 * R.layout.fragment_draft_settings_format_descriptions and hands the root to bind. bind looks up
 * the four ids in turn, then either returns a new instance holding them with the root or throws a
 * NullPointerException naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsFormatDescriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDraftSettingsFormatDescriptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ScrollView content,
      @NonNull CircularProgressIndicator progress, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftSettingsFormatDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSettingsFormatDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // and that root is the view bind expects. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_settings_format_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftSettingsFormatDescriptionsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout; a root of another type throws ClassCastException
      // here.
      return new FragmentDraftSettingsFormatDescriptionsBinding((CoordinatorLayout) rootView, appbar,
          content, progress, toolbar);
    }
    // With content and toolbar both missing, content is checked first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
