// Stand-in for Groupie (com.xwray.groupie): see Group.java.
package com.xwray.groupie;

/** Told when a group's items change (the adapter and enclosing sections listen). */
public interface GroupDataObserver {
    void onChanged(Group group);
}
