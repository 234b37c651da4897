/*
 * Builds a geo URI from the two extras, starts whichever app handles it, and finishes on both the
 * success and failure paths.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Shows an out-for-delivery order's location ("lat" and "long" extras, as text) in the device's
 * map application, then closes.
 */
public class LocActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String latitude = getIntent().getStringExtra("lat");
            String longitude = getIntent().getStringExtra("long");
            // With lat "12.9" and long "77.5", the URI is geo:12.9,77.5?q=12.9,77.5. A missing
            // extra is concatenated as the text null.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
            // If no app handles the URI, startActivity throws and the catch mails the error and
            // shows a toast.
            startActivity(mapIntent);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(LocActivity.this, e, "LocActivity");
            Toast.makeText(LocActivity.this, getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
