/*
 * Wraps the recycler_panel_2 layout, a RelativeLayout root holding the q_box container, a
 * RecyclerView and two texts. inflate either stands alone or uses a parent for layout params, then
 * calls bind. bind looks up q_box, recycler_view, tv_check_desc and tv_check_num in that order. It
 * throws naming the first missing ID, and otherwise builds the holder.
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
 * Holds the question box, list and two texts; bind guarantees each is present.
 */
public final class RecyclerPanelBinding2 implements ViewBinding {
  public final @NonNull RelativeLayout qBox;

  public final @NonNull RecyclerView list;

  public final @NonNull TextView tvCheckDesc;

  public final @NonNull TextView tvCheckNum;

  public final @NonNull RelativeLayout rootView;

  /**
   * Stores the given views without checking them; bind is the path that guarantees non-null
   * values.
   */
  public RecyclerPanelBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout qBox, @NonNull RecyclerView list, @NonNull TextView tvCheckDesc,
      @NonNull TextView tvCheckNum) {
    this.rootView = rootView;
    this.qBox = qBox;
    this.list = list;
    this.tvCheckDesc = tvCheckDesc;
    this.tvCheckNum = tvCheckNum;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static @NonNull RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_panel_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull RecyclerPanelBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups search rootView and its descendants; a child nested under any parent in the tree
    // still binds, since only ID and type matter.
    missingId: {
      id = R.id.q_box;
      RelativeLayout qBox = rootView.findViewById(id);
      if (qBox == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_check_desc;
      TextView tvCheckDesc = rootView.findViewById(id);
      if (tvCheckDesc == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = rootView.findViewById(id);
      if (tvCheckNum == null) {
        break missingId;
      }

      return new RecyclerPanelBinding2((RelativeLayout) rootView, qBox, list, tvCheckDesc,
          tvCheckNum);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name; for example, a
    // tree without tv_check_num fails only after the other three are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
