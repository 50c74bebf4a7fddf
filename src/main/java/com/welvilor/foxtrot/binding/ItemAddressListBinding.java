package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/**
 * Row binding for item_address_list that exposes its four text views. The subclass passes views in
 * parameter order, so that order must be preserved.
 */
public abstract class ItemAddressListBinding extends ViewDataBinding {
  public final TextView tvDefaultAddress;

  public final TextView edit;

  public final TextView tvNickName;

  public final TextView tvTitle;

  protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultAddress, TextView edit, TextView nickName, TextView title,
      RelativeLayout viewBackground, LinearLayout viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDefaultAddress = defaultAddress;
    this.edit = edit;
    this.tvNickName = nickName;
    this.tvTitle = title;
  }

  /**
   * Overload with an explicit component. The other inflate passes DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  public static ItemAddressListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the returned binding is not an ItemAddressListBinding, the cast throws
    // ClassCastException.
    return (ItemAddressListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
  }

  /**
   * Preferred entry point that supplies the component from DataBindingUtil.getDefaultComponent().
   */
  public static ItemAddressListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // The names the screens read these views by.
    public TextView getTvEdit() { return edit; }
}
