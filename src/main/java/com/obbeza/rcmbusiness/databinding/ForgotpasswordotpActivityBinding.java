package com.obbeza.rcmbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds the views of the forgot-password OTP layout. Every field is non-null and set once at
 * construction.
 */
public final class ForgotpasswordotpActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etOtp;

  public ForgotpasswordotpActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatEditText etOtp, @NonNull AppCompatTextView txtIfUser) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.etOtp = etOtp;
  }

}
