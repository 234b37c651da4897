/*
 * Gives typed access to the three edit texts and two buttons of the masteruseradd_activity layout.
 * inflate builds the view tree, optionally attaches it, and hands it to bind. bind checks the
 * children in a fixed order, btnCancel first and txtSubmit last, and stops at the first id not
 * found. Its exception names that view, so if both etUserMob and txtSubmit were missing, only
 * etUserMob would be reported.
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

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasteruseraddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasteruseraddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.masteruseradd_activity, parent, false);
    // A true attachToParent needs a non-null parent because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasteruseraddActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // coordinatorLayout is the root cast, not a looked-up child, so it is the same object as
      // rootView; a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etUserId;
      AppCompatEditText etUserId = rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.etUserMob;
      AppCompatEditText etUserMob = rootView.findViewById(id);
      if (etUserMob == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AppCompatEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      // textView must be present for binding to succeed even though the holder keeps no field for
      // it.
      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      AppCompatButton txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      return new MasteruseraddActivityBinding((CoordinatorLayout) rootView, btnCancel, coordinatorLayout, etUserId, etUserMob, etUserName, textView, txtSubmit);
    }
    // Resolves the id recorded before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
