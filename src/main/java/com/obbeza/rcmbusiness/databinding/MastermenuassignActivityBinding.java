/*
 * Gives typed access to the views of the mastermenuassign_activity layout. inflate builds the view
 * tree, optionally adds it to a parent and passes it to bind, which looks up each required child
 * in turn and builds the holder, whose final fields are set once. A layout change that drops an id
 * fails at binding time with a NullPointerException naming that view.
 */
package com.obbeza.rcmbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;

public final class MastermenuassignActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etSelectUser;

  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView listView;

  public MastermenuassignActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatEditText etSelectUser, @NonNull LinearLayout layoutListView,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.etSelectUser = etSelectUser;
    this.layoutListView = layoutListView;
    this.layoutNoData = layoutNoData;
    this.listView = listView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MastermenuassignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MastermenuassignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent shape the root's layout
    // params while attachment stays a separate step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mastermenuassign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MastermenuassignActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root itself is the coordinator, so it is cast instead of searched; any other root type
      // throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etSelectUser;
      AppCompatEditText etSelectUser = rootView.findViewById(id);
      if (etSelectUser == null) {
        break missingId;
      }

      id = R.id.layoutListView;
      LinearLayout layoutListView = rootView.findViewById(id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      View layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new MastermenuassignActivityBinding((CoordinatorLayout) rootView, btnSubmit, coordinatorLayout, etSelectUser, layoutListView, binding_layoutNoData, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
