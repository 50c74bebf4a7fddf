package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.model.ProductGroupModel.Group;

/**
 * Views for one Group: a list and a text view. Subclasses implement setItem, which takes null, and
 * item holds the bound Group.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView emptyText;

  protected Group item;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroup = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setItem(@Nullable Group item);
}
