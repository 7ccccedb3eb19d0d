/*
 * Binds the draft-timer-info screen layout to typed view references. inflate builds the view tree
 * from R.layout.fragment_draft_settings_draft_timer_info and passes its root to bind. bind looks
 * up ten required child views by id, then either wraps them with the root in a new instance or
 * throws, naming the first id it could not find. The instance holds nothing beyond these final
 * references.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsDraftTimerInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed through getRoot. bind casts the given
   * root to CoordinatorLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final TextView timePerPickTime;

  @NonNull
  public final TextView timePerPickTitle;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDraftSettingsDraftTimerInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ScrollView content, @NonNull TextView endTime,
      @NonNull TextView endTitle, @NonNull CircularProgressIndicator progress,
      @NonNull TextView startTime, @NonNull TextView startTitle, @NonNull TextView timePerPickTime,
      @NonNull TextView timePerPickTitle, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.endTime = endTime;
    this.endTitle = endTitle;
    this.progress = progress;
    this.startTime = startTime;
    this.startTitle = startTitle;
    this.timePerPickTime = timePerPickTime;
    this.timePerPickTitle = timePerPickTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root are not
   * turned into layout params.
   */
  @NonNull
  public static FragmentDraftSettingsDraftTimerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSettingsDraftTimerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is false here and done by hand below, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_draft_settings_draft_timer_info, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the fixed order below, so when several are missing the message names the
   * first. With end_time and progress both absent, the lookup stops at end_time and reports it.
   */
  @NonNull
  public static FragmentDraftSettingsDraftTimerInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.time_per_pick_time;
      TextView timePerPickTime = ViewBindings.findChildViewById(rootView, id);
      if (timePerPickTime == null) {
        break missingId;
      }

      id = R.id.time_per_pick_title;
      TextView timePerPickTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePerPickTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDraftSettingsDraftTimerInfoBinding((CoordinatorLayout) rootView, appbar,
          content, endTime, endTitle, progress, startTime, startTitle, timePerPickTime,
          timePerPickTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/end_time, so the exception text names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
