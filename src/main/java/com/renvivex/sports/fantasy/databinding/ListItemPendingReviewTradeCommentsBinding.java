/*
 * Wraps the comments layout of a pending trade review, whose single text view is exposed as
 * comments. inflate creates the layout and passes it to bind, which requires that view and throws
 * when it is absent.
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

public final class ListItemPendingReviewTradeCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comments;

  private ListItemPendingReviewTradeCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comments) {
    this.rootView = rootView;
    this.comments = comments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingReviewTradeCommentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves layout params to whichever
    // container later adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingReviewTradeCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_review_trade_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingReviewTradeCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id can only name comments when the block is left by break.
      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemPendingReviewTradeCommentsBinding((LinearLayout) rootView, comments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
