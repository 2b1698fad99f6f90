/*
 * Binds the framed_list layout, a LinearLayout root holding an action bar, a FrameLayout, an icon,
 * a title and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves each
 * child by ID, stopping at the first absent one, and the constructor just stores the results.
 * Callers reach views through the public final fields and pass getRoot to whatever hosts the
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class FramedListBinding implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  public final @NonNull FrameLayout frame;

  public final @NonNull ImageView icon;

  public final @NonNull TextView title;

  public final @NonNull RecyclerView list;

  public final @NonNull LinearLayout rootView;

  public FramedListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.frame = frame;
    this.icon = icon;
    this.title = title;
    this.list = list;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FramedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static @NonNull FramedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.framed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FramedListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below without
    // repeating the message code.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // list is taken from recy_recipe; if that ID is absent, bind throws even when the other four
      // views exist.
      id = R.id.recy_recipe;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FramedListBinding((LinearLayout) rootView, actionBar, frame, icon, title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
