// Stand-in for Groupie (com.xwray.groupie): see Group.java.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
