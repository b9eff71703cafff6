/*
 * Binds the views of the vendor-machine payment button item layout: an icon and a text inside a
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind, which
 * finds both children by id and builds the binding through the private constructor, or throws if
 * one is absent. Callers then fill the icon and text through the public fields and place getRoot
 * in their hierarchy.
 */
package com.lorrara.checkout.android.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrara.checkout.android.identity.R;

public final class ItemVendorMachinePaymentButtonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentButtonIcon;

  @NonNull
  public final TextView paymentButtonText;

  private ItemVendorMachinePaymentButtonSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentButtonIcon,
      @NonNull TextView paymentButtonText) {
    this.rootView = rootView;
    this.paymentButtonIcon = paymentButtonIcon;
    this.paymentButtonText = paymentButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVendorMachinePaymentButtonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVendorMachinePaymentButtonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the root take layout params from
    // parent; a null parent, as the one-argument overload passes, drops the root's own layout
    // attributes. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_vendor_machine_payment_button_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVendorMachinePaymentButtonSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentButtonIcon;
      ImageView paymentButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonIcon == null) {
        break missingId;
      }

      id = R.id.paymentButtonText;
      TextView paymentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonText == null) {
        break missingId;
      }

      return new ItemVendorMachinePaymentButtonSelectBinding((LinearLayout) rootView, paymentButtonIcon, paymentButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
