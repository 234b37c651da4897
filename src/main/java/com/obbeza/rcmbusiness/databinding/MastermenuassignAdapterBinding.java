package com.obbeza.rcmbusiness.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views for one list row whose root is a CoordinatorLayout; cbMenu is a checkbox and txt1 a text
 * view.
 */
public final class MastermenuassignAdapterBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMenu;

  @NonNull
  public final AppCompatTextView txt1;

  public MastermenuassignAdapterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox cbMenu, @NonNull AppCompatCheckBox checkBox,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView txt1) {
    this.rootView = rootView;
    this.cbMenu = cbMenu;
    this.txt1 = txt1;
  }
}
