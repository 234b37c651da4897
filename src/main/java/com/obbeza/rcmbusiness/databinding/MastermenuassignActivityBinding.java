package com.obbeza.rcmbusiness.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one inflated screen layout. Every field is final and assigned once in the
 * constructor, so a binding cannot be repointed at other views later.
 */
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

  /**
   * layoutNoData is a nested binding for an included layout, not a single view.
   */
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
}
