/*
 * Binds the master allotment letter layout's views to typed fields. The layout has a download
 * button and a web view, and the root is a coordinator layout. inflate creates the layout and
 * passes it to bind, which looks up each required view by id. If a view is missing, bind throws an
 * exception naming its id.
 */
package com.obbeza.rcmbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;

public final class MasterallotmentletterActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadLetter;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView webViewAllotmentLetter;

  /**
   * Keeps the views that bind found. rootView and coordinatorLayout are the same object.
   */
  public MasterallotmentletterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnDownloadLetter, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WebView webViewAllotmentLetter) {
    this.rootView = rootView;
    this.btnDownloadLetter = btnDownloadLetter;
    this.coordinatorLayout = coordinatorLayout;
    this.webViewAllotmentLetter = webViewAllotmentLetter;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterallotmentletterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterallotmentletterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as letting
    // the inflater attach. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.masterallotmentletter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterallotmentletterActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id that was not found.
    missingId: {
      id = R.id.btnDownloadLetter;
      AppCompatButton btnDownloadLetter = rootView.findViewById(id);
      if (btnDownloadLetter == null) {
        break missingId;
      }

      // A layout whose root is not a CoordinatorLayout makes this cast throw.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.webViewAllotmentLetter;
      WebView webViewAllotmentLetter = rootView.findViewById(id);
      if (webViewAllotmentLetter == null) {
        break missingId;
      }

      return new MasterallotmentletterActivityBinding((CoordinatorLayout) rootView, btnDownloadLetter, coordinatorLayout, webViewAllotmentLetter);
    }
    // The full resource name tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
