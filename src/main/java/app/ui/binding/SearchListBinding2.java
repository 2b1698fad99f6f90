/*
 * Binds search_list_2, whose RelativeLayout root holds a submit TextView, an EditText and a
 * RecyclerView. inflate creates the tree and hands its root to bind, which resolves btn_submit,
 * quesreport and recy_type in order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

/**
 * Holds a report sheet's submit button, input and list; bind guarantees none is null.
 */
public final class SearchListBinding2 implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull TextView btnSubmit;

  /**
   * Read from the quesreport ID; that view must be an EditText or a subclass for the assignment in
   * bind to succeed.
   */
  public final @NonNull EditText input;

  public final @NonNull RecyclerView list;

  public SearchListBinding2(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText input, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.input = input;
    this.list = list;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static @NonNull SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView attaches afterwards, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.search_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SearchListBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.quesreport;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recy_type;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // All three lookups returned non-null to reach here; the root must also be a RelativeLayout
      // for the cast.
      return new SearchListBinding2((RelativeLayout) rootView, btnSubmit, input, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
