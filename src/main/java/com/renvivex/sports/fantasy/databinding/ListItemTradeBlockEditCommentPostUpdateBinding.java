/*
 * Binds an editing row rooted at a LinearLayout that holds a Material TextInputEditText and a
 * CheckBox. The holder gives callers direct references to both inputs; this class only holds those
 * references and reads neither value. bind requires both children and checks the text field before
 * the checkbox, throwing for the first one missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ListItemTradeBlockEditCommentPostUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the Material subtype, so its text can be read through the usual EditText methods
   * without casting.
   */
  @NonNull
  public final TextInputEditText tradeBlockEditComment;

  @NonNull
  public final CheckBox tradeBlockEditPostUpdate;

  private ListItemTradeBlockEditCommentPostUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tradeBlockEditComment,
      @NonNull CheckBox tradeBlockEditPostUpdate) {
    this.rootView = rootView;
    this.tradeBlockEditComment = tradeBlockEditComment;
    this.tradeBlockEditPostUpdate = tradeBlockEditPostUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeBlockEditCommentPostUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockEditCommentPostUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and addView is optional, so the returned binding's root is the
    // row whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.list_item_trade_block_edit_comment_post_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockEditCommentPostUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.trade_block_edit_comment;
      TextInputEditText tradeBlockEditComment = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockEditComment == null) {
        break missingId;
      }

      id = R.id.trade_block_edit_post_update;
      CheckBox tradeBlockEditPostUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tradeBlockEditPostUpdate == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's top element to be a LinearLayout,
      // or it throws ClassCastException.
      return new ListItemTradeBlockEditCommentPostUpdateBinding((LinearLayout) rootView,
          tradeBlockEditComment, tradeBlockEditPostUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
