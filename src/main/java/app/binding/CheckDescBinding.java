/*
 * Connects the check_desc layout's back icon, description text and start button to typed fields.
 * Each inflate path ends in bind, which looks up back_button, desc_text and start_button in that
 * order and builds the binding only when all three exist. The root view is cast to LinearLayout,
 * so another root type fails with a cast error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbenia.baby.R;

/**
 * Holds the views of the assessment description screen; bind throws if any view is missing.
 */
public final class CheckDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button startButton;

  public CheckDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView descText, @NonNull Button startButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descText = descText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added to the parent by hand
    // below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.check_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckDescBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id still holding the failing view's
    // id.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      return new CheckDescBinding((LinearLayout) rootView, backButton, descText, startButton);
    }
    // The message names only the first missing view in lookup order, even when later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
