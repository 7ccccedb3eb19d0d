/*
 * Binds the fragment_pending_claims layout, including an included add-player row, to typed fields.
 * bind finds each child by id under the root. The view under add_player_row is wrapped in
 * ListItemPendingClaimsAddNewBinding, so the row's inner views are reached through addPlayerRow.
 * The other fields are the empty-state message, a ListRecyclerView and a RecyclerViewSwitcher. The
 * first id that cannot be found stops binding with a NullPointerException naming it.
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
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;

public final class FragmentPendingClaimsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the row itself is reached through that binding's
   * getRoot.
   */
  @NonNull
  public final ListItemPendingClaimsAddNewBinding addPlayerRow;

  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSwitcher viewSwitcher;

  private FragmentPendingClaimsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemPendingClaimsAddNewBinding addPlayerRow,
      @NonNull TextView emptyStateMessage, @NonNull ListRecyclerView recyclerView,
      @NonNull RecyclerViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.addPlayerRow = addPlayerRow;
    this.emptyStateMessage = emptyStateMessage;
    this.recyclerView = recyclerView;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingClaimsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_player_row;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View addPlayerRow = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerRow == null) {
        break missingId;
      }
      // The row is bound before the remaining lookups, so anything the nested bind throws happens
      // before empty_state_message and the rest are checked.
      ListItemPendingClaimsAddNewBinding binding_addPlayerRow = ListItemPendingClaimsAddNewBinding.bind(addPlayerRow);

      id = R.id.empty_state_message;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      RecyclerViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the raw row view.
      return new FragmentPendingClaimsBinding((LinearLayout) rootView, binding_addPlayerRow,
          emptyStateMessage, recyclerView, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
