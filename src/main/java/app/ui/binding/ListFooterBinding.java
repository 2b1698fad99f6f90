package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

/**
 * Holds a list, action bar and footer; bind guarantees each is present.
 */
public final class ListFooterBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull RecyclerView list;

  public final @NonNull RelativeLayout actionBar;

  public final @NonNull TextView footer;

  public ListFooterBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout actionBar, @NonNull TextView footer) {
    this.rootView = rootView;
    this.list = list;
    this.actionBar = actionBar;
    this.footer = footer;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a missing view throws before adding; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view; rootView must be a RelativeLayout.
   */
  public static @NonNull ListFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.test_box;
      // The action bar here is found by an app ID, not R.id.action_bar.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tv_test_desc;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      return new ListFooterBinding((RelativeLayout) rootView, list, actionBar, footer);
    }
    // id is the last one assigned, naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
