// Stand-in for Groupie (com.xwray.groupie): see Group.java.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/** The holder of one item's view; passes clicks on its root to the adapter's listeners. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public void bind(Item item, OnItemClickListener onItemClickListener,
                     OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(v -> {
                if (this.onItemClickListener != null && this.item != null) {
                    this.onItemClickListener.onItemClick(this.item, v);
                }
            });
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(v -> this.onItemLongClickListener != null && this.item != null
                    && this.onItemLongClickListener.onItemLongClick(this.item, v));
        }
    }

    public void unbind() {
        if (onItemClickListener != null) itemView.setOnClickListener(null);
        if (onItemLongClickListener != null) itemView.setOnLongClickListener(null);
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public Map<String, Object> getExtras() {
        return item == null ? null : item.getExtras();
    }

    public int getSwipeDirs() {
        return item == null ? 0 : item.getSwipeDirs();
    }

    public int getDragDirs() {
        return item == null ? 0 : item.getDragDirs();
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
