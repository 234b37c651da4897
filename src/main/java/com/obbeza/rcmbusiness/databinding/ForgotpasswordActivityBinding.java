package com.obbeza.rcmbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds the views of the forgot-password layout. Every field is non-null and set once at
 * construction. Only the views stored here are reachable through this object.
 */
public final class ForgotpasswordActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnResetPassword;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etUserCode;

  @NonNull
  public final AppCompatEditText etUserId;

  public ForgotpasswordActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnResetPassword, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatEditText etUserCode, @NonNull AppCompatEditText etUserId,
      @NonNull AppCompatTextView txtPasswordMessage) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.etUserCode = etUserCode;
    this.etUserId = etUserId;
  }

}
