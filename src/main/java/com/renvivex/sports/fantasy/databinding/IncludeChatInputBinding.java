package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the layout file
 * {@link R.layout#include_chat_input}
 *
 * <p>
 * You can use {@link IncludeChatInputBinding#inflate(LayoutInflater)} or {@link IncludeChatInputBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link IncludeChatInputBinding#bind(View)} to bind to an existing view
 **/
public final class IncludeChatInputBinding implements ViewBinding {
  /**
   * Root is a FrameLayout, not a CoordinatorLayout. getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The View object with the ID:{@link R.id#chat_field}
   */
  @NonNull
  public final TextInputLayout chatField;

  /**
   * The View object with the ID:{@link R.id#chat_state_switcher}
   */
  @NonNull
  public final ViewFlipper chatStateSwitcher;

  /**
   * The View object with the ID:{@link R.id#chat_status_msg_container}
   */
  @NonNull
  public final LinearLayout chatStatusMsgContainer;

  /**
   * The View object with the ID:{@link R.id#chat_text_to_post}
   */
  @NonNull
  public final TextInputEditText chatTextToPost;

  /**
   * The View object with the ID:{@link R.id#chat_view}
   */
  @NonNull
  public final LinearLayout chatView;

  /**
   * The View object with the ID:{@link R.id#error_mode}
   */
  @NonNull
  public final LinearLayout errorMode;

  /**
   * The View object with the ID:{@link R.id#reconnect_button}
   */
  @NonNull
  public final Button reconnectButton;

  /**
   * Private. Instances exist only after bind has found all seven views.
   */
  private IncludeChatInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout chatField, @NonNull ViewFlipper chatStateSwitcher,
      @NonNull LinearLayout chatStatusMsgContainer, @NonNull TextInputEditText chatTextToPost,
      @NonNull LinearLayout chatView, @NonNull LinearLayout errorMode,
      @NonNull Button reconnectButton) {
    this.rootView = rootView;
    this.chatField = chatField;
    this.chatStateSwitcher = chatStateSwitcher;
    this.chatStatusMsgContainer = chatStatusMsgContainer;
    this.chatTextToPost = chatTextToPost;
    this.chatView = chatView;
    this.errorMode = errorMode;
    this.reconnectButton = reconnectButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeChatInputBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see IncludeChatInputBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static IncludeChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeChatInputBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see IncludeChatInputBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static IncludeChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent.
    // Attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.include_chat_input, parent, false);
    // attachToParent set to true needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link IncludeChatInputBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static IncludeChatInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failure it still holds the missing view's ID.
    int id;
    // Seven lookups in this fixed order. The first one that finds nothing breaks out, so later
    // views are not checked or reported.
    missingId: {
      id = R.id.chat_field;
      TextInputLayout chatField = ViewBindings.findChildViewById(rootView, id);
      if (chatField == null) {
        break missingId;
      }

      id = R.id.chat_state_switcher;
      ViewFlipper chatStateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (chatStateSwitcher == null) {
        break missingId;
      }

      id = R.id.chat_status_msg_container;
      LinearLayout chatStatusMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusMsgContainer == null) {
        break missingId;
      }

      id = R.id.chat_text_to_post;
      TextInputEditText chatTextToPost = ViewBindings.findChildViewById(rootView, id);
      if (chatTextToPost == null) {
        break missingId;
      }

      id = R.id.chat_view;
      LinearLayout chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.error_mode;
      LinearLayout errorMode = ViewBindings.findChildViewById(rootView, id);
      if (errorMode == null) {
        break missingId;
      }

      id = R.id.reconnect_button;
      // The reconnect button is required like the other views. If it is absent, the whole bind
      // fails.
      Button reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new IncludeChatInputBinding((FrameLayout) rootView, chatField, chatStateSwitcher,
          chatStatusMsgContainer, chatTextToPost, chatView, errorMode, reconnectButton);
    }
    // Gives a name such as "com.renvivex.sports.fantasy:id/reconnect_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
