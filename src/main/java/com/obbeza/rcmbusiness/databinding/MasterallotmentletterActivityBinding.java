package com.obbeza.rcmbusiness.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds the views of the allotment letter layout: the WebView showing the letter and the download
 * button. Every field is non-null.
 */
public final class MasterallotmentletterActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadLetter;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView webViewAllotmentLetter;

  public MasterallotmentletterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnDownloadLetter, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WebView webViewAllotmentLetter) {
    this.rootView = rootView;
    this.btnDownloadLetter = btnDownloadLetter;
    this.coordinatorLayout = coordinatorLayout;
    this.webViewAllotmentLetter = webViewAllotmentLetter;
  }

}
