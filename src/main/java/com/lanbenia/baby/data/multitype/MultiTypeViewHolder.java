/*
 * Wraps one inflated row so binders can look up its child views.
 */
package com.lanbenia.baby.data.multitype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a {@link MultiTypeAdapter} row.
 */
public class MultiTypeViewHolder extends RecyclerView.ViewHolder {

    public MultiTypeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches on every call with no caching, and the cast to V is unchecked.
     */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
