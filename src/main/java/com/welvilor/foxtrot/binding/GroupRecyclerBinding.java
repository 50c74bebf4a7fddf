package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.model.Group;

/**
 * Views for one Group: a list and a text view. Subclasses implement setItem, which takes null, and
 * mItem holds the bound Group.
 */
public abstract class GroupRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  protected Group mItem;

  protected GroupRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setItem(@Nullable Group item);
}
