/*
 * Gives typed access to the checkbox and text view in the mastermenuassign_adapter layout. Only
 * the parent-taking inflate exists: it inflates against the parent without attaching, adds the
 * root only when asked, then bind looks up each child and throws a NullPointerException naming the
 * first id not found.
 */
package com.obbeza.rcmbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;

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

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MastermenuassignAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mastermenuassign_adapter, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MastermenuassignAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception below can name whichever view was missing.
    missingId: {
      id = R.id.cbMenu;
      AppCompatCheckBox cbMenu = rootView.findViewById(id);
      if (cbMenu == null) {
        break missingId;
      }

      // checkBox and linearLayout must exist for binding to succeed even though the holder keeps
      // no field for either.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is itself the coordinator and is cast, not searched; a different root type throws
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      return new MastermenuassignAdapterBinding((CoordinatorLayout) rootView, cbMenu, checkBox, coordinator, linearLayout, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
