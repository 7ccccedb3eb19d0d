/*
 * Gives typed access to the views of the list_item_player_profile_snapshot layout, so callers use
 * fields instead of repeated id lookups. inflate creates the layout from a LayoutInflater and
 * hands the root to bind. bind looks up each required child by id and builds the holder only when
 * every lookup succeeds. The root itself is a MaterialCardView, reached both through getRoot and
 * as cardView. Six groups (adp, fptsOrRank, ownedPercent, posRank, sos, startPercent) each have a
 * value TextView, a title TextView and a LinearLayout container, and sportsline is a separate
 * TextView.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds a fixed set of view references that bind resolves once; every field is final, so a holder
 * stays tied to the view tree it was built from.
 */
public final class ListItemPlayerProfileSnapshotBinding implements ViewBinding {
  /**
   * The same object as cardView; it is kept private and returned through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView adp;

  @NonNull
  public final LinearLayout adpContainer;

  @NonNull
  public final TextView adpTitle;

  /**
   * This is not found by id: bind takes it from the root view itself, so cardView and getRoot()
   * return the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView fptsOrRank;

  @NonNull
  public final LinearLayout fptsOrRankContainer;

  @NonNull
  public final TextView fptsOrRankTitle;

  @NonNull
  public final TextView ownedPercent;

  @NonNull
  public final LinearLayout ownedPercentContainer;

  @NonNull
  public final TextView ownedPercentTitle;

  @NonNull
  public final TextView posRank;

  @NonNull
  public final LinearLayout posRankContainer;

  @NonNull
  public final TextView posRankTitle;

  @NonNull
  public final TextView sos;

  @NonNull
  public final LinearLayout sosContainer;

  @NonNull
  public final TextView sosTitle;

  /**
   * The only value view here with no matching title or container field.
   */
  @NonNull
  public final TextView sportsline;

  @NonNull
  public final TextView startPercent;

  @NonNull
  public final LinearLayout startPercentContainer;

  @NonNull
  public final TextView startPercentTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null.
   */
  private ListItemPlayerProfileSnapshotBinding(@NonNull MaterialCardView rootView, @NonNull TextView adp,
      @NonNull LinearLayout adpContainer, @NonNull TextView adpTitle,
      @NonNull MaterialCardView cardView, @NonNull TextView fptsOrRank,
      @NonNull LinearLayout fptsOrRankContainer, @NonNull TextView fptsOrRankTitle,
      @NonNull TextView ownedPercent, @NonNull LinearLayout ownedPercentContainer,
      @NonNull TextView ownedPercentTitle, @NonNull TextView posRank,
      @NonNull LinearLayout posRankContainer, @NonNull TextView posRankTitle,
      @NonNull TextView sos, @NonNull LinearLayout sosContainer, @NonNull TextView sosTitle,
      @NonNull TextView sportsline, @NonNull TextView startPercent,
      @NonNull LinearLayout startPercentContainer, @NonNull TextView startPercentTitle) {
    this.rootView = rootView;
    this.adp = adp;
    this.adpContainer = adpContainer;
    this.adpTitle = adpTitle;
    this.cardView = cardView;
    this.fptsOrRank = fptsOrRank;
    this.fptsOrRankContainer = fptsOrRankContainer;
    this.fptsOrRankTitle = fptsOrRankTitle;
    this.ownedPercent = ownedPercent;
    this.ownedPercentContainer = ownedPercentContainer;
    this.ownedPercentTitle = ownedPercentTitle;
    this.posRank = posRank;
    this.posRankContainer = posRankContainer;
    this.posRankTitle = posRankTitle;
    this.sos = sos;
    this.sosContainer = sosContainer;
    this.sosTitle = sosTitle;
    this.sportsline = sportsline;
    this.startPercent = startPercent;
    this.startPercentContainer = startPercentContainer;
    this.startPercentTitle = startPercentTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.list_item_player_profile_snapshot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing it still throws, even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and stops at the first missing one; rootView must be
   * the card root itself, because it is cast to MaterialCardView without a check and any other
   * type throws ClassCastException.
   */
  @NonNull
  public static ListItemPlayerProfileSnapshotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below, so reaching the return means all
    // lookups succeeded.
    missingId: {
      id = R.id.adp;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      TextView adp = ViewBindings.findChildViewById(rootView, id);
      if (adp == null) {
        break missingId;
      }

      id = R.id.adp_container;
      LinearLayout adpContainer = ViewBindings.findChildViewById(rootView, id);
      if (adpContainer == null) {
        break missingId;
      }

      id = R.id.adp_title;
      TextView adpTitle = ViewBindings.findChildViewById(rootView, id);
      if (adpTitle == null) {
        break missingId;
      }

      // There is no lookup here, so id is left unchanged; if the cast fails it throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.fpts_or_rank;
      TextView fptsOrRank = ViewBindings.findChildViewById(rootView, id);
      if (fptsOrRank == null) {
        break missingId;
      }

      id = R.id.fpts_or_rank_container;
      LinearLayout fptsOrRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (fptsOrRankContainer == null) {
        break missingId;
      }

      id = R.id.fpts_or_rank_title;
      TextView fptsOrRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (fptsOrRankTitle == null) {
        break missingId;
      }

      id = R.id.owned_percent;
      TextView ownedPercent = ViewBindings.findChildViewById(rootView, id);
      if (ownedPercent == null) {
        break missingId;
      }

      id = R.id.owned_percent_container;
      LinearLayout ownedPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownedPercentContainer == null) {
        break missingId;
      }

      id = R.id.owned_percent_title;
      TextView ownedPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownedPercentTitle == null) {
        break missingId;
      }

      id = R.id.pos_rank;
      TextView posRank = ViewBindings.findChildViewById(rootView, id);
      if (posRank == null) {
        break missingId;
      }

      id = R.id.pos_rank_container;
      LinearLayout posRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (posRankContainer == null) {
        break missingId;
      }

      id = R.id.pos_rank_title;
      TextView posRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (posRankTitle == null) {
        break missingId;
      }

      id = R.id.sos;
      TextView sos = ViewBindings.findChildViewById(rootView, id);
      if (sos == null) {
        break missingId;
      }

      id = R.id.sos_container;
      LinearLayout sosContainer = ViewBindings.findChildViewById(rootView, id);
      if (sosContainer == null) {
        break missingId;
      }

      id = R.id.sos_title;
      TextView sosTitle = ViewBindings.findChildViewById(rootView, id);
      if (sosTitle == null) {
        break missingId;
      }

      id = R.id.sportsline;
      TextView sportsline = ViewBindings.findChildViewById(rootView, id);
      if (sportsline == null) {
        break missingId;
      }

      id = R.id.start_percent;
      TextView startPercent = ViewBindings.findChildViewById(rootView, id);
      if (startPercent == null) {
        break missingId;
      }

      id = R.id.start_percent_container;
      LinearLayout startPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (startPercentContainer == null) {
        break missingId;
      }

      id = R.id.start_percent_title;
      TextView startPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPercentTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and cardView arguments are the same object.
      return new ListItemPlayerProfileSnapshotBinding((MaterialCardView) rootView, adp,
          adpContainer, adpTitle, cardView, fptsOrRank, fptsOrRankContainer, fptsOrRankTitle,
          ownedPercent, ownedPercentContainer, ownedPercentTitle, posRank, posRankContainer,
          posRankTitle, sos, sosContainer, sosTitle, sportsline, startPercent,
          startPercentContainer, startPercentTitle);
    }
    // id still holds the failed lookup's id, so the message carries its full resource name, such
    // as com.renvivex.sports.fantasy:id/adp_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
