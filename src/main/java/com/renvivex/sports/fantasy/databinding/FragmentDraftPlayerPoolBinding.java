/*
 * Binds the draft player pool screen, a CoordinatorLayout root with thirteen required views: an
 * app bar, toolbar, scrolling content, progress indicator, radio buttons, a switch and list rows.
 * inflate builds the tree and calls bind. bind resolves every id below the root and passes all
 * thirteen views to the private constructor, which stores each in a public final field.
 * Construction either yields every view or throws, so callers never see a partly filled binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftPlayerPoolBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout additionalOptions;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * radioButtonActive and radioButtonAll are separate lookups. Nothing in this class ties them
   * into one group or keeps their checked states exclusive.
   */
  @NonNull
  public final RadioButton radioButtonActive;

  @NonNull
  public final RadioButton radioButtonAll;

  @NonNull
  public final LinearLayout reserveSection;

  @NonNull
  public final MaterialSwitch reserveToggle;

  /**
   * rounds and timePerPick share the ListItemTwoLineIcon24dp type and differ only by their ids.
   * Swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final ListItemTwoLineIcon24dp rounds;

  @NonNull
  public final ListItemTwoLineIcon24dp timePerPick;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final LinearLayout whoToBidActive;

  @NonNull
  public final LinearLayout whoToBidAll;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type (four
   * LinearLayouts, two RadioButtons, two ListItemTwoLineIcon24dp), so a reordering compiles but
   * binds the wrong views.
   */
  private FragmentDraftPlayerPoolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout additionalOptions, @NonNull AppBarLayout appbar,
      @NonNull ScrollView content, @NonNull CircularProgressIndicator progress,
      @NonNull RadioButton radioButtonActive, @NonNull RadioButton radioButtonAll,
      @NonNull LinearLayout reserveSection, @NonNull MaterialSwitch reserveToggle,
      @NonNull ListItemTwoLineIcon24dp rounds, @NonNull ListItemTwoLineIcon24dp timePerPick,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull LinearLayout whoToBidActive,
      @NonNull LinearLayout whoToBidAll) {
    this.rootView = rootView;
    this.additionalOptions = additionalOptions;
    this.appbar = appbar;
    this.content = content;
    this.progress = progress;
    this.radioButtonActive = radioButtonActive;
    this.radioButtonAll = radioButtonAll;
    this.reserveSection = reserveSection;
    this.reserveToggle = reserveToggle;
    this.rounds = rounds;
    this.timePerPick = timePerPick;
    this.toolbar = toolbar;
    this.whoToBidActive = whoToBidActive;
    this.whoToBidAll = whoToBidAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftPlayerPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftPlayerPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the inflated root layout params suited to
    // parent while still returning the root itself. The root is added afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_player_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftPlayerPoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.additional_options;
      LinearLayout additionalOptions = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptions == null) {
        break missingId;
      }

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

      id = R.id.radio_button_active;
      RadioButton radioButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonActive == null) {
        break missingId;
      }

      id = R.id.radio_button_all;
      RadioButton radioButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAll == null) {
        break missingId;
      }

      id = R.id.reserve_section;
      LinearLayout reserveSection = ViewBindings.findChildViewById(rootView, id);
      if (reserveSection == null) {
        break missingId;
      }

      id = R.id.reserve_toggle;
      MaterialSwitch reserveToggle = ViewBindings.findChildViewById(rootView, id);
      if (reserveToggle == null) {
        break missingId;
      }

      id = R.id.rounds;
      ListItemTwoLineIcon24dp rounds = ViewBindings.findChildViewById(rootView, id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.time_per_pick;
      ListItemTwoLineIcon24dp timePerPick = ViewBindings.findChildViewById(rootView, id);
      if (timePerPick == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is looked up separately from appbar, so nothing here checks that it sits inside
      // the app bar. It only needs to be somewhere below the root.
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.who_to_bid_active;
      LinearLayout whoToBidActive = ViewBindings.findChildViewById(rootView, id);
      if (whoToBidActive == null) {
        break missingId;
      }

      id = R.id.who_to_bid_all;
      LinearLayout whoToBidAll = ViewBindings.findChildViewById(rootView, id);
      if (whoToBidAll == null) {
        break missingId;
      }

      return new FragmentDraftPlayerPoolBinding((CoordinatorLayout) rootView, additionalOptions,
          appbar, content, progress, radioButtonActive, radioButtonAll, reserveSection,
          reserveToggle, rounds, timePerPick, toolbar, whoToBidActive, whoToBidAll);
    }
    // id holds the first lookup, in alphabetical id order, that returned null. For example, if
    // reserve_toggle and rounds are both absent, the message names reserve_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
