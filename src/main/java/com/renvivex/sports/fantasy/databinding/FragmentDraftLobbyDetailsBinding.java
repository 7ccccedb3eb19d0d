/*
 * Wraps the inflated fragment_draft_lobby_details layout, rooted in a RelativeLayout, in typed
 * references to fourteen children: ten text views, two linear layouts, a linear progress bar and a
 * list. Both inflate overloads build the tree and delegate to bind. bind resolves the fourteen
 * children one at a time in field order and throws on the first that is absent, so a binding is
 * created only when every view is present. No included layouts are wrapped here, so every field is
 * a view found directly by id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentDraftLobbyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If the view with the matching id is not a TextView, the assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView draftLobbyDetailsDraftCountdown;

  @NonNull
  public final TextView draftLobbyDetailsDraftDate;

  @NonNull
  public final TextView draftLobbyDetailsDraftStartsIn;

  @NonNull
  public final TextView draftLobbyDetailsEnterDraft;

  @NonNull
  public final TextView draftLobbyDetailsFantasyTitle;

  @NonNull
  public final TextView draftLobbyDetailsJoined;

  @NonNull
  public final TextView draftLobbyDetailsJoinedValue;

  @NonNull
  public final TextView draftLobbyDetailsPlayerPool;

  @NonNull
  public final TextView draftLobbyDetailsPlayerPoolValue;

  @NonNull
  public final TextView draftLobbyDetailsTypeValue;

  /**
   * Typed as a LinearLayout rather than a Button, so callers get only View and ViewGroup methods
   * on it.
   */
  @NonNull
  public final LinearLayout enterDraftButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view; that is what keeps the NonNull fields true.
   */
  private FragmentDraftLobbyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView draftLobbyDetailsDraftCountdown,
      @NonNull TextView draftLobbyDetailsDraftDate,
      @NonNull TextView draftLobbyDetailsDraftStartsIn,
      @NonNull TextView draftLobbyDetailsEnterDraft,
      @NonNull TextView draftLobbyDetailsFantasyTitle, @NonNull TextView draftLobbyDetailsJoined,
      @NonNull TextView draftLobbyDetailsJoinedValue,
      @NonNull TextView draftLobbyDetailsPlayerPool,
      @NonNull TextView draftLobbyDetailsPlayerPoolValue,
      @NonNull TextView draftLobbyDetailsTypeValue, @NonNull LinearLayout enterDraftButton,
      @NonNull LinearLayout header, @NonNull LinearProgressIndicator progressBar,
      @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.draftLobbyDetailsDraftCountdown = draftLobbyDetailsDraftCountdown;
    this.draftLobbyDetailsDraftDate = draftLobbyDetailsDraftDate;
    this.draftLobbyDetailsDraftStartsIn = draftLobbyDetailsDraftStartsIn;
    this.draftLobbyDetailsEnterDraft = draftLobbyDetailsEnterDraft;
    this.draftLobbyDetailsFantasyTitle = draftLobbyDetailsFantasyTitle;
    this.draftLobbyDetailsJoined = draftLobbyDetailsJoined;
    this.draftLobbyDetailsJoinedValue = draftLobbyDetailsJoinedValue;
    this.draftLobbyDetailsPlayerPool = draftLobbyDetailsPlayerPool;
    this.draftLobbyDetailsPlayerPoolValue = draftLobbyDetailsPlayerPoolValue;
    this.draftLobbyDetailsTypeValue = draftLobbyDetailsTypeValue;
    this.enterDraftButton = enterDraftButton;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was created from, the same object that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentDraftLobbyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
    // and the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftLobbyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and adding
    // happens below. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_draft_lobby_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftLobbyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. The
    // lookup order decides which id is reported when several are missing: if both header and
    // progress_bar are absent, only header is named.
    missingId: {
      id = R.id.draft_lobby_details_draft_countdown;
      // findChildViewById searches the views under rootView, so the root itself never matches one
      // of these ids.
      TextView draftLobbyDetailsDraftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsDraftCountdown == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_draft_date;
      TextView draftLobbyDetailsDraftDate = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsDraftDate == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_draft_starts_in;
      TextView draftLobbyDetailsDraftStartsIn = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsDraftStartsIn == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_enter_draft;
      TextView draftLobbyDetailsEnterDraft = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsEnterDraft == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_fantasy_title;
      TextView draftLobbyDetailsFantasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsFantasyTitle == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_joined;
      TextView draftLobbyDetailsJoined = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsJoined == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_joined_value;
      TextView draftLobbyDetailsJoinedValue = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsJoinedValue == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_player_pool;
      TextView draftLobbyDetailsPlayerPool = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsPlayerPool == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_player_pool_value;
      TextView draftLobbyDetailsPlayerPoolValue = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsPlayerPoolValue == null) {
        break missingId;
      }

      id = R.id.draft_lobby_details_type_value;
      TextView draftLobbyDetailsTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (draftLobbyDetailsTypeValue == null) {
        break missingId;
      }

      id = R.id.enter_draft_button;
      LinearLayout enterDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (enterDraftButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast checks the root type only after all fourteen lookups succeed, so a
      // wrong root type surfaces as a ClassCastException, not as a missing view.
      return new FragmentDraftLobbyDetailsBinding((RelativeLayout) rootView,
          draftLobbyDetailsDraftCountdown, draftLobbyDetailsDraftDate, draftLobbyDetailsDraftStartsIn,
          draftLobbyDetailsEnterDraft, draftLobbyDetailsFantasyTitle, draftLobbyDetailsJoined,
          draftLobbyDetailsJoinedValue, draftLobbyDetailsPlayerPool,
          draftLobbyDetailsPlayerPoolValue, draftLobbyDetailsTypeValue, enterDraftButton, header,
          progressBar, recyclerView);
    }
    // getResourceName gives the package:type/name form, for example
    // com.renvivex.sports.fantasy:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
