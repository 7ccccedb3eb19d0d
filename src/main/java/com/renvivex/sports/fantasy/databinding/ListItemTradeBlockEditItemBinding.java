/*
 * Binds a row rooted at a LinearLayout with a CheckBox and a TextView as separate children. The
 * holder keeps final references to both. bind throws with the missing view's resource name rather
 * than returning a holder with null fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeBlockEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckBox extends TextView, yet this is a separate child from tradeBlockEditItemText and is
   * looked up under its own ID.
   */
  @NonNull
  public final CheckBox tradeBlockEditItemCheckbox;

  @NonNull
  public final TextView tradeBlockEditItemText;

  private ListItemTradeBlockEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox tradeBlockEditItemCheckbox, @NonNull TextView tradeBlockEditItemText) {
    this.rootView = rootView;
    this.tradeBlockEditItemCheckbox = tradeBlockEditItemCheckbox;
    this.tradeBlockEditItemText = tradeBlockEditItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeBlockEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can derive layout params from it. Attaching is done by
    // addView below when requested, and parent must then not be null.
    View root = inflater.inflate(R.layout.list_item_trade_block_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockEditItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.trade_block_edit_item_checkbox;
      CheckBox tradeBlockEditItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockEditItemCheckbox == null) {
        break missingId;
      }

      id = R.id.trade_block_edit_item_text;
      TextView tradeBlockEditItemText = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockEditItemText == null) {
        break missingId;
      }

      // Reached only when both children were found. Otherwise control leaves the labeled block,
      // and the exception below names whichever ID was checked first and found missing:
      // trade_block_edit_item_checkbox or trade_block_edit_item_text.
      return new ListItemTradeBlockEditItemBinding((LinearLayout) rootView,
          tradeBlockEditItemCheckbox, tradeBlockEditItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
