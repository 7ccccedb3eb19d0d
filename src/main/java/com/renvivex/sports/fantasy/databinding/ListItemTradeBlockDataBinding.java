/*
 * Binds a table row whose root is a DataTableItemFrameLayout from an imported data-table library.
 * The row holds seven required children: a plain View, a CircleImageView, four TextViews and a
 * LinearLayout. inflate builds the row detached, optionally adds it to parent and delegates to
 * bind. bind walks the seven IDs in field order, breaks out at the first one absent, and otherwise
 * creates the holder, so a partly bound row is never returned.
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

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemTradeBlockDataBinding implements ViewBinding {
  /**
   * Typed as the library's frame layout, so getRoot gives callers that class's own API without a
   * cast.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final CircleImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tradeBlockManagerComments;

  @NonNull
  public final TextView tradeBlockNeeds;

  @NonNull
  public final TextView tradeBlockOffered;

  @NonNull
  public final LinearLayout tradeBlockTeam;

  private ListItemTradeBlockDataBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull CircleImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView tradeBlockManagerComments,
      @NonNull TextView tradeBlockNeeds, @NonNull TextView tradeBlockOffered,
      @NonNull LinearLayout tradeBlockTeam) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.tradeBlockManagerComments = tradeBlockManagerComments;
    this.tradeBlockNeeds = tradeBlockNeeds;
    this.tradeBlockOffered = tradeBlockOffered;
    this.tradeBlockTeam = tradeBlockTeam;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeBlockDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false here, inflate returns the inflated row and not parent, which keeps
    // the later cast to DataTableItemFrameLayout valid.
    View root = inflater.inflate(R.layout.list_item_trade_block_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // For example, if trade_block_needs is absent, the first four lookups succeed and the fifth
    // breaks out with id set to R.id.trade_block_needs. The last two lookups are never tried.
    missingId: {
      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.team_logo;
      CircleImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.trade_block_manager_comments;
      TextView tradeBlockManagerComments = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockManagerComments == null) {
        break missingId;
      }

      id = R.id.trade_block_needs;
      TextView tradeBlockNeeds = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockNeeds == null) {
        break missingId;
      }

      id = R.id.trade_block_offered;
      TextView tradeBlockOffered = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockOffered == null) {
        break missingId;
      }

      id = R.id.trade_block_team;
      // Last of the seven checks; passing it means every view handed to the constructor below is
      // non-null.
      LinearLayout tradeBlockTeam = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockTeam == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is some other view class, even when
      // all seven children exist.
      return new ListItemTradeBlockDataBinding((DataTableItemFrameLayout) rootView,
          selvimexRippleViewId, teamLogo, teamName, tradeBlockManagerComments, tradeBlockNeeds,
          tradeBlockOffered, tradeBlockTeam);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows an
    // ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
