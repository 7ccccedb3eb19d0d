/*
 * Holds typed references to the views of the fragment_draft_room_player_pool layout, so callers
 * need no further id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves every required child by id, wraps the two included sub-layouts in their own
 * binding objects and passes everything to the private constructor. bind can also be called
 * directly on a root that was inflated elsewhere. Every field is final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.draftroom.ListRecyclerView;
import com.renvivex.sports.fantasy.ui.draftroom.RecyclerViewSwitcher;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentDraftRoomPlayerPoolBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListRecyclerView draftRoomPlayersList;

  @NonNull
  public final DropdownFilter draftRoomPlayersPosSpinner;

  @NonNull
  public final DropdownFilter draftRoomPlayersProjectionsSpinner;

  @NonNull
  public final ImageButton draftRoomPlayersSearchButton;

  /**
   * This is not the view itself but the binding of the included layout whose root carries the
   * platform id android.R.id.empty; that layout's own children are reached through it.
   */
  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final LinearLayout header;

  /**
   * Like empty, this is the binding of an included layout rather than a single view, built from
   * the include's root during bind.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final MaterialCheckBox rookiesOnlyCheckbox;

  @NonNull
  public final MaterialCheckBox showDraftedCheckbox;

  @NonNull
  public final TextView statPrimary;

  @NonNull
  public final TextView statSecondary;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final View stickyHeaderDivider;

  @NonNull
  public final RecyclerViewSwitcher switcher;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentDraftRoomPlayerPoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ListRecyclerView draftRoomPlayersList,
      @NonNull DropdownFilter draftRoomPlayersPosSpinner,
      @NonNull DropdownFilter draftRoomPlayersProjectionsSpinner,
      @NonNull ImageButton draftRoomPlayersSearchButton, @NonNull IncludeNoDataBinding empty,
      @NonNull LinearLayout header, @NonNull IncludeLoadingBinding loading,
      @NonNull MaterialCheckBox rookiesOnlyCheckbox, @NonNull MaterialCheckBox showDraftedCheckbox,
      @NonNull TextView statPrimary, @NonNull TextView statSecondary,
      @NonNull LinearLayout stickyHeader, @NonNull View stickyHeaderDivider,
      @NonNull RecyclerViewSwitcher switcher) {
    this.rootView = rootView;
    this.draftRoomPlayersList = draftRoomPlayersList;
    this.draftRoomPlayersPosSpinner = draftRoomPlayersPosSpinner;
    this.draftRoomPlayersProjectionsSpinner = draftRoomPlayersProjectionsSpinner;
    this.draftRoomPlayersSearchButton = draftRoomPlayersSearchButton;
    this.empty = empty;
    this.header = header;
    this.loading = loading;
    this.rookiesOnlyCheckbox = rookiesOnlyCheckbox;
    this.showDraftedCheckbox = showDraftedCheckbox;
    this.statPrimary = statPrimary;
    this.statSecondary = statSecondary;
    this.stickyHeader = stickyHeader;
    this.stickyHeaderDivider = stickyHeaderDivider;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDraftRoomPlayerPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so the binding's
   * root is the inflated layout itself and not the parent; passing a parent still lets it supply
   * layout params. When attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static FragmentDraftRoomPlayerPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_room_player_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several views are missing the exception names only the
   * first one; for example, a layout lacking both header and switcher reports header.
   */
  @NonNull
  public static FragmentDraftRoomPlayerPoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block by break means a lookup failed, and id still holds the id that was being
    // searched; the block itself can only end in the return.
    missingId: {
      id = R.id.draft_room_players_list;
      ListRecyclerView draftRoomPlayersList = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomPlayersList == null) {
        break missingId;
      }

      id = R.id.draft_room_players_pos_spinner;
      DropdownFilter draftRoomPlayersPosSpinner = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomPlayersPosSpinner == null) {
        break missingId;
      }

      id = R.id.draft_room_players_projections_spinner;
      DropdownFilter draftRoomPlayersProjectionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomPlayersProjectionsSpinner == null) {
        break missingId;
      }

      id = R.id.draft_room_players_search_button;
      ImageButton draftRoomPlayersSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomPlayersSearchButton == null) {
        break missingId;
      }

      // The empty-state include is looked up under the platform id rather than an app id and then
      // wrapped; IncludeNoDataBinding.bind can throw on its own if the included layout lacks its
      // required children, before any later lookup here runs.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // As with empty, a fault inside the loading include surfaces from IncludeLoadingBinding.bind
      // ahead of any of the checkbox or header lookups that follow.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.rookies_only_checkbox;
      MaterialCheckBox rookiesOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rookiesOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.show_drafted_checkbox;
      MaterialCheckBox showDraftedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showDraftedCheckbox == null) {
        break missingId;
      }

      id = R.id.stat_primary;
      TextView statPrimary = ViewBindings.findChildViewById(rootView, id);
      if (statPrimary == null) {
        break missingId;
      }

      id = R.id.stat_secondary;
      TextView statSecondary = ViewBindings.findChildViewById(rootView, id);
      if (statSecondary == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      LinearLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.sticky_header_divider;
      View stickyHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderDivider == null) {
        break missingId;
      }

      id = R.id.switcher;
      RecyclerViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new FragmentDraftRoomPlayerPoolBinding((RelativeLayout) rootView, draftRoomPlayersList,
          draftRoomPlayersPosSpinner, draftRoomPlayersProjectionsSpinner,
          draftRoomPlayersSearchButton, binding_empty, header, binding_loading, rookiesOnlyCheckbox,
          showDraftedCheckbox, statPrimary, statSecondary, stickyHeader, stickyHeaderDivider,
          switcher);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message points
    // at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
