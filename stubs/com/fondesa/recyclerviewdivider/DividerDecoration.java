// Stand-in for recycler-view-divider 3.x's Java entry point (the library is not served).
package com.fondesa.recyclerviewdivider;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DividerDecoration {

    private DividerDecoration() {
    }

    @NonNull
    public static DividerBuilder builder(@NonNull Context context) {
        return new DividerBuilder(context);
    }
}
