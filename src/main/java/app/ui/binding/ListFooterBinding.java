/*
 * Binds the list_footer layout: a RelativeLayout root with a RecyclerView from recycler_view, a
 * test_box container and its tv_test_desc text. inflate builds the view tree and then calls bind,
 * which checks the three IDs in that order and throws naming the first absent one.
 */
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
 * Holds a list, the test box and its description text; bind guarantees each is present.
 */
public final class ListFooterBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind fills it by casting the given view to RelativeLayout.
   */
  public final @NonNull RelativeLayout rootView;

  public final @NonNull RecyclerView list;

  public final @NonNull RelativeLayout testBox;

  public final @NonNull TextView tvTestDesc;

  public ListFooterBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout testBox, @NonNull TextView tvTestDesc) {
    this.rootView = rootView;
    this.list = list;
    this.testBox = testBox;
    this.tvTestDesc = tvTestDesc;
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
    // attachToParent true with a null parent throws at addView, since the inflater is never asked
    // to attach.
    View root = inflater.inflate(R.layout.list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ListFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The three lookups run in order and id is reassigned before each, so the error path reports
    // e.g. test_box when recycler_view exists but test_box does not.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.test_box;
      RelativeLayout testBox = rootView.findViewById(id);
      if (testBox == null) {
        break missingId;
      }

      id = R.id.tv_test_desc;
      TextView tvTestDesc = rootView.findViewById(id);
      if (tvTestDesc == null) {
        break missingId;
      }

      return new ListFooterBinding((RelativeLayout) rootView, list, testBox, tvTestDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
