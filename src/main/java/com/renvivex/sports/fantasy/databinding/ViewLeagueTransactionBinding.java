/*
 * Inflates the league transaction row and exposes its views as typed final fields, so callers
 * reach each text, container, icon and group without repeated ID searches. A caller either calls
 * inflate, which builds R.layout.view_league_transaction and passes the root to bind, or calls
 * bind on a view already inflated from that layout. bind looks up every required child by ID and
 * throws a named exception for the first one it cannot find. Otherwise it hands all references to
 * the private constructor, and from then on the instance only holds them.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class ViewLeagueTransactionBinding implements ViewBinding {
  /**
   * Root of the row; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acquired;

  @NonNull
  public final TextView combinedAcquired;

  @NonNull
  public final LinearLayout combinedMovesContainerGroup;

  @NonNull
  public final LinearLayout combinedMovesContainerLeft;

  @NonNull
  public final LinearLayout combinedMovesContainerRight;

  @NonNull
  public final TextView combinedTeamName;

  @NonNull
  public final LinearLayout commissionerContainer;

  @NonNull
  public final ShapeableImageView commissionerIcon;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it, so changing
   * container's visibility or padding changes the whole row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout movesContainerGroup;

  @NonNull
  public final LinearLayout movesContainerLeft;

  @NonNull
  public final LinearLayout movesContainerRight;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView timestamp;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so one call shows or hides that set of views together.
   */
  @NonNull
  public final Group trade;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeContainer;

  /**
   * Only stores references and does no lookups or checks, so the caller must pass non-null views
   * in this parameter order.
   */
  private ViewLeagueTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acquired, @NonNull TextView combinedAcquired,
      @NonNull LinearLayout combinedMovesContainerGroup,
      @NonNull LinearLayout combinedMovesContainerLeft,
      @NonNull LinearLayout combinedMovesContainerRight, @NonNull TextView combinedTeamName,
      @NonNull LinearLayout commissionerContainer, @NonNull ShapeableImageView commissionerIcon,
      @NonNull ConstraintLayout container, @NonNull LinearLayout movesContainerGroup,
      @NonNull LinearLayout movesContainerLeft, @NonNull LinearLayout movesContainerRight,
      @NonNull TextView teamName, @NonNull TextView timestamp, @NonNull Group trade,
      @NonNull TextView type, @NonNull LinearLayout typeContainer) {
    this.rootView = rootView;
    this.acquired = acquired;
    this.combinedAcquired = combinedAcquired;
    this.combinedMovesContainerGroup = combinedMovesContainerGroup;
    this.combinedMovesContainerLeft = combinedMovesContainerLeft;
    this.combinedMovesContainerRight = combinedMovesContainerRight;
    this.combinedTeamName = combinedTeamName;
    this.commissionerContainer = commissionerContainer;
    this.commissionerIcon = commissionerIcon;
    this.container = container;
    this.movesContainerGroup = movesContainerGroup;
    this.movesContainerLeft = movesContainerLeft;
    this.movesContainerRight = movesContainerRight;
    this.teamName = teamName;
    this.timestamp = timestamp;
    this.trade = trade;
    this.type = type;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and must be added to
   * a hierarchy by the caller.
   */
  @NonNull
  public static ViewLeagueTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the row root rather than the parent;
   * parent still lets LayoutInflater build layout params suited to it, and the root is added by
   * hand only when attachToParent is true.
   */
  @NonNull
  public static ViewLeagueTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_league_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each ID in a fixed order and leaves the block at the first
   * that is absent. For example, if every view through commissioner_icon is found but
   * moves_container_group is not, id holds R.id.moves_container_group when the block ends, the
   * exception names that entry, and the later IDs are never checked.
   */
  @NonNull
  public static ViewLeagueTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acquired;
      TextView acquired = ViewBindings.findChildViewById(rootView, id);
      if (acquired == null) {
        break missingId;
      }

      id = R.id.combined_acquired;
      TextView combinedAcquired = ViewBindings.findChildViewById(rootView, id);
      if (combinedAcquired == null) {
        break missingId;
      }

      id = R.id.combined_moves_container_group;
      LinearLayout combinedMovesContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (combinedMovesContainerGroup == null) {
        break missingId;
      }

      id = R.id.combined_moves_container_left;
      LinearLayout combinedMovesContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (combinedMovesContainerLeft == null) {
        break missingId;
      }

      id = R.id.combined_moves_container_right;
      LinearLayout combinedMovesContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (combinedMovesContainerRight == null) {
        break missingId;
      }

      id = R.id.combined_team_name;
      TextView combinedTeamName = ViewBindings.findChildViewById(rootView, id);
      if (combinedTeamName == null) {
        break missingId;
      }

      id = R.id.commissioner_container;
      LinearLayout commissionerContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionerContainer == null) {
        break missingId;
      }

      id = R.id.commissioner_icon;
      ShapeableImageView commissionerIcon = ViewBindings.findChildViewById(rootView, id);
      if (commissionerIcon == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so this step cannot leave the block, and a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.moves_container_group;
      LinearLayout movesContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (movesContainerGroup == null) {
        break missingId;
      }

      id = R.id.moves_container_left;
      LinearLayout movesContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (movesContainerLeft == null) {
        break missingId;
      }

      id = R.id.moves_container_right;
      LinearLayout movesContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (movesContainerRight == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.trade;
      Group trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is passed twice, as rootView and
      // as container.
      return new ViewLeagueTransactionBinding((ConstraintLayout) rootView, acquired, combinedAcquired,
          combinedMovesContainerGroup, combinedMovesContainerLeft, combinedMovesContainerRight,
          combinedTeamName, commissionerContainer, commissionerIcon, container,
          movesContainerGroup, movesContainerLeft, movesContainerRight, teamName, timestamp,
          trade, type, typeContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in a readable name such as id/timestamp rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
