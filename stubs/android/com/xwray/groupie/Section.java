// Stand-in for Groupie (com.xwray.groupie): see Group.java.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A header, a body of groups and a footer, laid out one after the other. */
public class Section implements Group, GroupDataObserver {
    private Group header;
    private Group footer;
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public Section() {
    }

    public Section(Group header) {
        setHeader(header);
    }

    public Section(Collection<? extends Group> children) {
        addAll(children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        setHeader(header);
        addAll(children);
    }

    private List<Group> parts() {
        List<Group> parts = new ArrayList<>();
        if (header != null) parts.add(header);
        parts.addAll(children);
        if (footer != null) parts.add(footer);
        return parts;
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        onChanged(this);
    }

    public void add(int position, Group group) {
        group.registerGroupDataObserver(this);
        children.add(position, group);
        onChanged(this);
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        onChanged(this);
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        onChanged(this);
    }

    public void clear() {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        onChanged(this);
    }

    public void update(Collection<? extends Group> groups) {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        addAll(groups);
    }

    public void setHeader(Group header) {
        if (this.header != null) this.header.unregisterGroupDataObserver(this);
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        onChanged(this);
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group footer) {
        if (this.footer != null) this.footer.unregisterGroupDataObserver(this);
        this.footer = footer;
        if (footer != null) footer.registerGroupDataObserver(this);
        onChanged(this);
    }

    public void removeFooter() {
        setFooter(null);
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public int getGroupCount() {
        return children.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : parts()) count += group.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        int previous = 0;
        for (Group group : parts()) {
            int size = group.getItemCount();
            if (position < previous + size) return group.getItem(position - previous);
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item item) {
        int previous = 0;
        for (Group group : parts()) {
            int position = group.getPosition(item);
            if (position >= 0) return previous + position;
            previous += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    @Override
    public void onChanged(Group group) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }
}
