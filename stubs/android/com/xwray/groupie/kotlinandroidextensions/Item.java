// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray.groupie.kotlinandroidextensions):
// see ../Group.java. An item whose holder is that module's GroupieViewHolder.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {
    public Item() {
        super();
    }

    public Item(long id) {
        super(id);
    }

    @Override
    public GroupieViewHolder createViewHolder(View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
