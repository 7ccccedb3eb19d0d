/*
 * Binds the view_chat_bubble layout and holds its ten child views as fields. It has one inflate
 * form, and that form needs a parent. The layout is inflated straight into the parent, and the
 * parent itself becomes the binding's root. bind then looks up each child by id in alphabetical
 * order and throws at the first one missing. getRoot therefore returns the caller's parent, not a
 * view created by this class.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewChatBubbleBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate binds the caller's parent, whose type is not fixed, and
   * bind accepts any View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final LinearLayout chatContent;

  @NonNull
  public final LinearLayout chatHeader;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatUserName;

  @NonNull
  public final ShapeableImageView leftChatNotch;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final ShapeableImageView rightChatNotch;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView timestamp;

  private ViewChatBubbleBinding(@NonNull View rootView,
      @NonNull ConstraintLayout chatContainer, @NonNull LinearLayout chatContent,
      @NonNull LinearLayout chatHeader, @NonNull TextView chatMessage,
      @NonNull TextView chatUserName, @NonNull ShapeableImageView leftChatNotch,
      @NonNull Space leftSpace, @NonNull ShapeableImageView rightChatNotch,
      @NonNull Space rightSpace, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.chatContent = chatContent;
    this.chatHeader = chatHeader;
    this.chatMessage = chatMessage;
    this.chatUserName = chatUserName;
    this.leftChatNotch = leftChatNotch;
    this.leftSpace = leftSpace;
    this.rightChatNotch = rightChatNotch;
    this.rightSpace = rightSpace;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // because the layout has nothing to inflate into without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent right away. Its return value is
    // ignored because bind searches parent itself.
    inflater.inflate(R.layout.view_chat_bubble, parent);
    // Since parent is the root, the lookups cover everything inside parent, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewChatBubbleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_container;
      ConstraintLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chat_content;
      LinearLayout chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_header;
      LinearLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.chat_message;
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_user_name;
      TextView chatUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatUserName == null) {
        break missingId;
      }

      id = R.id.left_chat_notch;
      ShapeableImageView leftChatNotch = ViewBindings.findChildViewById(rootView, id);
      if (leftChatNotch == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.right_chat_notch;
      ShapeableImageView rightChatNotch = ViewBindings.findChildViewById(rootView, id);
      if (rightChatNotch == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // All ten lookups succeeded to get here. rootView is passed without a cast, so this binding
      // accepts any View as its root.
      return new ViewChatBubbleBinding(rootView, chatContainer, chatContent, chatHeader,
          chatMessage, chatUserName, leftChatNotch, leftSpace, rightChatNotch, rightSpace,
          timestamp);
    }
    // For example, if only right_space is missing, the first eight lookups succeed and id still
    // holds R.id.right_space when control leaves the block, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
