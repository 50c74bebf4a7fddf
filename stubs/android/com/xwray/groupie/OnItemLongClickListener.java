// Stand-in for Groupie (com.xwray.groupie): see Group.java.
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
