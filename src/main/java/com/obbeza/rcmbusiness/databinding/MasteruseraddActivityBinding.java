package com.obbeza.rcmbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of one input screen layout; all fields are final and set only in the constructor.
 */
public final class MasteruseraddActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etUserId;

  @NonNull
  public final AppCompatEditText etUserMob;

  @NonNull
  public final AppCompatEditText etUserName;

  /**
   * Despite its txt prefix, txtSubmit is a button, while the et fields are editable text inputs.
   */
  @NonNull
  public final AppCompatButton txtSubmit;

  public MasteruseraddActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatEditText etUserId, @NonNull AppCompatEditText etUserMob,
      @NonNull AppCompatEditText etUserName, @NonNull AppCompatTextView textView,
      @NonNull AppCompatButton txtSubmit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.coordinatorLayout = coordinatorLayout;
    this.etUserId = etUserId;
    this.etUserMob = etUserMob;
    this.etUserName = etUserName;
    this.txtSubmit = txtSubmit;
  }
}
