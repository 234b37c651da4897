package com.obbeza.rcmbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of one edit screen layout; all fields are final and set only in the constructor.
 */
public final class MasterusereditActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Only etUserMobile and etUserStatus are editable; the txtUser fields are plain text views.
   */
  @NonNull
  public final AppCompatEditText etUserMobile;

  @NonNull
  public final AppCompatEditText etUserStatus;

  /**
   * txtSaveUpdate is a button despite its txt prefix.
   */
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
}
