/*
 * Shows a home sale summary screen whose single record comes from HomeSaleSummaryViewModel through
 * data binding. onCreate inflates the bound layout, marks the window secure and observes the view
 * model's saleSummaryList. Only then does it ask the view model to fetch, so the observer is in
 * place before any result is posted. An empty or null result clears the binding and shows an error
 * snackbar. The Up button and onDestroy both hide the keyboard and play the fade transition.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.databinding.HomesalesummaryActivityBinding;
import com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.viewmodel.HomeSaleSummaryViewModel;

import java.util.ArrayList;

public class HomeSaleSummary_Activity extends BaseActivity {
    public HomesalesummaryActivityBinding binding;
    public HomeSaleSummaryViewModel homeSaleSummaryViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The generated binding object owns the inflated views; the observer and the error
            // handlers reach the coordinator layout and the sale variable through it.
            binding = DataBindingUtil.setContentView(this, R.layout.homesalesummary_activity);
            homeSaleSummaryViewModel = new ViewModelProvider(this).get(HomeSaleSummaryViewModel.class);
            // FLAG_SECURE makes the system treat the window content as secure, which blocks
            // screenshots of the summary figures.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(HomeSaleSummary_Activity.class.getSimpleName());

            homeSaleSummaryViewModel.saleSummaryList.observe(this, (ArrayList<HomeSalePurchaseSummaryResult.Sale> response) -> {
                try {
                    // Only the first element of the list is bound, so extra entries in the
                    // response are ignored. A null list and an empty list take the same error
                    // path.
                    if (response != null && response.size() > 0) {
                        binding.setSale(response.get(0));
                    } else {
                        // Setting the variable to null clears any sale shown by an earlier
                        // emission before the error message appears.
                        binding.setSale(null);
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The fetch is started after observe() so the result posted by the view model reaches
            // the observer registered above.
            homeSaleSummaryViewModel.executeToGetSaleSummaryRequest(HomeSaleSummary_Activity.this);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(HomeSaleSummary_Activity.this, e, HomeSaleSummary_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onDestroy also dismisses the shared progress dialog, so a dialog left open by an
            // unfinished fetch does not outlive the screen.
            AppUtils.hideKeyboardOnDestroy(HomeSaleSummary_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(HomeSaleSummary_Activity.this, e, HomeSaleSummary_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(HomeSaleSummary_Activity.this);
                HomeSaleSummary_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(HomeSaleSummary_Activity.this, e, HomeSaleSummary_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The super result is returned for every item, including Up after finish(), so the base
        // class still sees each selection.
        return super.onOptionsItemSelected(item);
    }
}
