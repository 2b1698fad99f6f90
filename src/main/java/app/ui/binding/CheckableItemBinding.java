/*
 * Gives typed, non-null access to the checkable_item layout: a LinearLayout root and nine children
 * found by id. Each inflate overload inflates the layout without attaching it, adds it to the
 * parent if asked, and then calls bind. bind resolves every child and builds the binding only when
 * all nine are found; otherwise it throws NullPointerException naming the first missing id. The
 * instance holds final references and does no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final CheckedTextView checkbox;

  @NonNull
  public final ImageView image;

  /**
   * Bound to the layout id icon_2. A rename on either side requires editing the lookup in bind.
   */
  @NonNull
  public final ImageView icon2;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * The constructor takes frame before checkbox, unlike the field declaration order. Callers must
   * pass arguments in the parameter order.
   */
  public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarTitle, @NonNull FrameLayout frame,
      @NonNull CheckedTextView checkbox, @NonNull ImageView image, @NonNull ImageView icon2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.frame = frame;
    this.checkbox = checkbox;
    this.image = image;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create the root's layout parameters. Attaching
    // happens separately below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from action_bar to text_3. A break leaves id set to the failed lookup, and the
    // code after the block turns it into a resource name.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckedTextView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Both image and icon2 are ImageViews. Only the id decides which view lands in which field.
      id = R.id.icon_2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with frame before checkbox. Swapping
      // same-typed arguments, such as image and icon2 or the three text views, would still compile
      // but put the wrong views in the fields.
      return new CheckableItemBinding((LinearLayout) rootView, actionBar, actionBarTitle, frame,
          checkbox, image, icon2, text1, text2, text3);
    }
    // getResourceName returns the package:type/entry form, so a missing checkbox shows up as a
    // name ending in id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
