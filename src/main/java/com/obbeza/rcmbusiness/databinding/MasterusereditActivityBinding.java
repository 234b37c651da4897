/*
 * Gives typed access to the edit, status and label views of the masteruseredit_activity layout.
 * inflate builds the view tree, attaches it to a parent only on request and passes it to bind.
 * bind checks each required child in a fixed order and builds the holder, whose final fields are
 * set once. The first id not found ends the lookup and is reported by resource name in a
 * NullPointerException, so a renamed id in the layout fails here rather than on first use.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;

public final class MasterusereditActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etUserMobile;

  @NonNull
  public final AppCompatEditText etUserStatus;

  @NonNull
  public final AppCompatButton txtSaveUpdate;

  @NonNull
  public final AppCompatTextView txtUserActiveStatus;

  @NonNull
  public final AppCompatTextView txtUserId;

  @NonNull
  public final AppCompatTextView txtUserMob;

  @NonNull
  public final AppCompatTextView txtUserName;

  public MasterusereditActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatEditText etUserMobile,
      @NonNull AppCompatEditText etUserStatus, @NonNull AppCompatTextView textView,
      @NonNull AppCompatButton txtSaveUpdate, @NonNull AppCompatTextView txtUserActiveStatus,
      @NonNull AppCompatTextView txtUserId, @NonNull AppCompatTextView txtUserMob,
      @NonNull AppCompatTextView txtUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.coordinatorLayout = coordinatorLayout;
    this.etUserMobile = etUserMobile;
    this.etUserStatus = etUserStatus;
    this.txtSaveUpdate = txtSaveUpdate;
    this.txtUserActiveStatus = txtUserActiveStatus;
    this.txtUserId = txtUserId;
    this.txtUserMob = txtUserMob;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterusereditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterusereditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets it shape the root's layout params while
    // the explicit addView below stays the only attachment; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.masteruseredit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterusereditActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was absent;
    // with txtUserId and txtUserName both missing, only txtUserId is reported because it is
    // checked first.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // cardView and, further down, textView are required for binding to succeed, although the
      // holder keeps no field for them.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is the coordinator itself, so it is cast rather than searched and
      // coordinatorLayout ends up the same object as rootView; another root type throws
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etUserMobile;
      AppCompatEditText etUserMobile = rootView.findViewById(id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.etUserStatus;
      AppCompatEditText etUserStatus = rootView.findViewById(id);
      if (etUserStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtSaveUpdate;
      AppCompatButton txtSaveUpdate = rootView.findViewById(id);
      if (txtSaveUpdate == null) {
        break missingId;
      }

      id = R.id.txtUserActiveStatus;
      AppCompatTextView txtUserActiveStatus = rootView.findViewById(id);
      if (txtUserActiveStatus == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      AppCompatTextView txtUserId = rootView.findViewById(id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUserMob;
      AppCompatTextView txtUserMob = rootView.findViewById(id);
      if (txtUserMob == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      return new MasterusereditActivityBinding((CoordinatorLayout) rootView, btnCancel, cardView, coordinatorLayout, etUserMobile, etUserStatus, textView, txtSaveUpdate, txtUserActiveStatus, txtUserId, txtUserMob, txtUserName);
    }
    // Resolves the recorded id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
