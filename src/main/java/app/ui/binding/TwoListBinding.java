/*
 * Binds two_list: a LinearLayout root with an action bar, a title, a more-test text and two
 * RecyclerViews. The single inflate overload creates the tree, optionally attaches it, and calls
 * bind. bind resolves five IDs in order and throws naming the first absent one before any holder
 * is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

/**
 * Holds two lists under an action bar with title and more-test link; all fields are non-null after
 * bind.
 */
public final class TwoListBinding implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  /**
   * Read from main_title, the same ID that DetailCardBinding, FramedListBinding and
   * ListPanelBinding use for their titles.
   */
  public final @NonNull TextView title;

  public final @NonNull TextView moreTest;

  public final @NonNull RecyclerView firstList;

  public final @NonNull RecyclerView secondList;

  public final @NonNull LinearLayout rootView;

  public TwoListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView title, @NonNull TextView moreTest, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.title = title;
    this.moreTest = moreTest;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull TwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means a true flag needs a non-null parent; a
    // null parent with a false flag yields a root without parent layout params.
    View root = inflater.inflate(R.layout.two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull TwoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if recycler_view is absent, the four earlier lookups succeed, id is left at
    // recycler_view and the block breaks to the error path.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.more_test;
      TextView moreTest = rootView.findViewById(id);
      if (moreTest == null) {
        break missingId;
      }

      id = R.id.recy_type;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; all five children are non-null at this
      // point.
      return new TwoListBinding((LinearLayout) rootView, actionBar, title, moreTest, firstList,
          secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
