/*
 * Drives a RecyclerView from one list of items and an ordered list of binders. getItemViewType
 * maps each item to the index of its binder. onCreateViewHolder inflates that binder's layout and
 * wires clicks to one shared listener. onBindViewHolder then uses the holder's stored view type,
 * so the same binder that chose the layout also fills it.
 */
package com.lanbenia.baby.data.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose view type is the index of the first binder that matches the item.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<MultiTypeViewHolder> {

    public interface BinderProvider<T> {
        List<MultiTypeItemBinder<T>> getBinders();
    }

    public interface ItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final Context context;
    private final List<T> items;
    private final List<MultiTypeItemBinder<T>> binders;
    private ItemClickListener listener;

    public MultiTypeAdapter(Context context, List<T> items, BinderProvider<T> provider) {
        this.context = context;
        // The caller's list is kept by reference, so any change to it must be followed by the
        // usual RecyclerView notify calls.
        this.items = items;
        // Binders are fetched once here, and their order fixes the view types. With binders [A, B]
        // where both match position 0, that item gets view type 0 and A fills it.
        this.binders = provider.getBinders();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).matches(item, position)) return i;
        }
        // Every item must be matched by some binder, otherwise layout stops with this exception
        // instead of showing a row.
        throw new IllegalStateException("No binder matches position " + position);
    }

    @NonNull
    @Override
    public MultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(binders.get(viewType).layoutId(), parent, false);
        final MultiTypeViewHolder holder = new MultiTypeViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after holders exist
                // still works. The position can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                if (listener != null) listener.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener this returns false, which leaves the long press unconsumed.
                return listener != null && listener.onItemLongClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MultiTypeViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
