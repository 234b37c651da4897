/*
 * Binds the forgot-password layout's views to typed fields. inflate creates the layout and hands
 * it to bind, which looks up each required view by id. If any view is missing, bind throws an
 * exception that names the missing id. The layout's root is itself the coordinator layout, so
 * rootView and coordinatorLayout refer to the same view.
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

  /**
   * Takes views that bind has already looked up and checked, and keeps the root, the button and
   * the two input fields.
   */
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

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotpasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotpasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and is attached separately below. A caller
    // passing attachToParent as true must give a non-null parent.
    View root = inflater.inflate(R.layout.forgotpassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotpasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and the code after the block uses it for the error message.
    missingId: {
      id = R.id.btnResetPassword;
      AppCompatButton btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type makes this cast throw a
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etUserCode;
      AppCompatEditText etUserCode = rootView.findViewById(id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.etUserId;
      AppCompatEditText etUserId = rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      // This view is required to be present, so bind fails if the layout lacks it.
      id = R.id.txtPasswordMessage;
      AppCompatTextView txtPasswordMessage = rootView.findViewById(id);
      if (txtPasswordMessage == null) {
        break missingId;
      }

      return new ForgotpasswordActivityBinding((CoordinatorLayout) rootView, btnResetPassword, coordinatorLayout, etUserCode, etUserId, txtPasswordMessage);
    }
    // getResourceName returns the full name in package:type/entry form, so the message points to
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
