// Stand-in for Groupie (com.xwray.groupie, a RecyclerView adapter library of "groups" and "items"),
// which no registry here serves: the members the app calls, doing the same work.
package com.xwray.groupie;

/** A run of items in a GroupAdapter: one Item, or a Section of items. */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
