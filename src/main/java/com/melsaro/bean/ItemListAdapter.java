/*
 * Generic RecyclerView adapter base class for a single list: subclasses provide the two-argument
 * onBindViewHolder, and this class inflates rows, counts items and routes clicks. Rows are
 * inflated from one layout resource unless a ViewTypeProvider is set, in which case the view type
 * itself is inflated. Each ItemViewHolder caches the child views it looks up. The click listener
 * is wired when a holder is created, so it must be set before the list first lays out.
 */
package com.melsaro.bean;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ItemListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener itemClickListener;
    private ViewTypeProvider viewTypeProvider;
    private int layoutResId;
    /**
     * The count is read from this same list each time, so callers that change it must notify the
     * adapter themselves.
     */
    private final List<?> items;

    protected ItemListAdapter(List<?> data, int layoutResId) {
        this.layoutResId = layoutResId;
        this.items = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (viewTypeProvider != null) {
            return viewTypeProvider.getViewType(position);
        }
        // The superclass default returns 0 for every position, so all rows share one pool of
        // holders.
        return super.getItemViewType(position);
    }

    // With a ViewTypeProvider the view type is used as the layout resource id.
    public final ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = viewTypeProvider != null ? viewType : this.layoutResId;
        ItemViewHolder viewHolder = new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // Attached only at creation; a listener set after holders exist is not applied to them.
        attachClickListener(viewHolder);
        return viewHolder;
    }

    private void attachClickListener(final ItemViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it follows
                    // later inserts, removals and moves.
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder((ItemViewHolder) holder, position, payloads);
    }

    /**
     * When payloads are present nothing is rebound; a subclass wanting partial updates has to
     * override this method.
     */
    public void bindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Dispatches to the two-argument onBindViewHolder that each subclass implements.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    protected static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps a view id to its found view; a missing id is cached as null and looked up again on
         * the next call.
         */
        private SparseArrayCompat<View> views = new SparseArrayCompat<>();

        private ItemViewHolder(View itemView) {
            super(itemView);
        }

        // Caches child views so findViewById runs once per id.
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ViewTypeProvider {
        int getViewType(int position);
    }
}
