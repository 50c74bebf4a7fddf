// Stand-in for Groupie's Kotlin Android Extensions module (com.xwray.groupie.kotlinandroidextensions):
// see ../Group.java. The holder exposes its view as containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    private final View containerView;

    public GroupieViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public View getContainerView() {
        return containerView;
    }
}
