/*
 * Binds simple_row: a RelativeLayout root with title and description texts, a divider view, and
 * left and right TextViews. The inflate overloads build the tree and delegate to bind. bind
 * resolves five IDs in order and either stores them through the constructor or throws naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class SimpleRowBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull TextView dialogDesc;

  /**
   * Held as a plain View, so any widget type under dialog_line satisfies bind.
   */
  public final @NonNull View divider;

  public final @NonNull TextView dialogTitle;

  public final @NonNull TextView leftBtn;

  public final @NonNull TextView rightBtn;

  public SimpleRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogDesc,
      @NonNull View divider, @NonNull TextView dialogTitle, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.dialogDesc = dialogDesc;
    this.divider = divider;
    this.dialogTitle = dialogTitle;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull SimpleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SimpleRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order differs from field order: dialog_desc is checked first, then dialog_line,
    // dialog_title, left_btn and right_btn, so a layout missing both title and description reports
    // dialog_desc.
    missingId: {
      id = R.id.dialog_desc;
      TextView dialogDesc = rootView.findViewById(id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new SimpleRowBinding((RelativeLayout) rootView, dialogDesc, divider, dialogTitle,
          leftBtn, rightBtn);
    }
    // Only reached by a break; the failed ID becomes a full resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
