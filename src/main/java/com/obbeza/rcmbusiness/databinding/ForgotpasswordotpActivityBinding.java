/*
 * Binds the forgot-password OTP layout's views to typed fields. inflate creates the layout and
 * passes it to bind, which looks up the submit button, the OTP field and a text view by id. If any
 * lookup fails, bind throws an exception naming the id that was not found. The root view is also
 * exposed as coordinatorLayout.
 */
package com.obbeza.rcmbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;

public final class ForgotpasswordotpActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etOtp;

  /**
   * Takes views bind has already checked and keeps the root, the button and the OTP field.
   */
  public ForgotpasswordotpActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatEditText etOtp, @NonNull AppCompatTextView txtIfUser) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.etOtp = etOtp;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotpasswordotpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotpasswordotpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to the parent
    // next, and that parent must then be non-null.
    View root = inflater.inflate(R.layout.forgotpasswordotp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotpasswordotpActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The layout's root is cast directly, so the layout must use a CoordinatorLayout as its
      // root.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etOtp;
      AppCompatEditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      // Must be present for bind to succeed.
      id = R.id.txtIfUser;
      AppCompatTextView txtIfUser = rootView.findViewById(id);
      if (txtIfUser == null) {
        break missingId;
      }

      return new ForgotpasswordotpActivityBinding((CoordinatorLayout) rootView, btnSubmit, coordinatorLayout, etOtp, txtIfUser);
    }
    // Resolves the id to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
