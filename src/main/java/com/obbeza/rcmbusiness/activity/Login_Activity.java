/*
 * Runs a login screen that checks three input fields, posts an encrypted authentication request
 * and, once a financial year is known (chosen from a server list in a dialog or computed from the
 * current date), requests the user's menu with device details attached. The chain
 * checkEmailIdUpdate, executeToUpdateEmailRequest, saveLoginPucUserDetails and moveToHome can
 * first collect an email address. It then writes credentials and session values to AppController
 * preferences and opens the dashboard or shows a server message. A separate full-screen question
 * dialog collects text answers, three yes/no radio choices and an image whose EXIF orientation and
 * file size are checked, then posts them as a numbered answer list. Every request builder here
 * fills a JSONObject and returns AppUtils.getEncryptRequest of it, and failures are reported
 * through AppUtils.sendExceptionMail, with many paths also resetting sp_isLogin to false.
 */
package com.obbeza.rcmbusiness.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.Faqanslist;
import com.obbeza.rcmbusiness.pojo.LoginResult;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.LanguageManager;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.utills.SaveLoginDetails;
import com.obbeza.rcmbusiness.utills.SaveNavigationMenu;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * View fields are bound in two places: the login inputs in onCreate and the question-dialog views
 * in showfaqdialog, so the dialog fields stay null until that dialog has been built at least once.
 */
public class Login_Activity extends BaseActivity
{

    /**
     * Bound only in showfaqdialog; pickImageFromGallery writes into it, so an image result that
     * arrives before the dialog exists throws there and ends in that method's exception dialog.
     */
    public ImageView imageView_Profile;
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_userCode, et_userName, et_password;
    public AppCompatEditText area;
    public AppCompatTextView txt_forgotPassword;
    public AppCompatButton btn_loginNow;
    public BottomSheetMenuDialog sheet;
    /**
     * Path the camera result is read from; while it stays empty, onActivityResult ignores request
     * code 1.
     */
    public String cameraImagePath = "";
    /**
     * Holds the picked and processed image; stays null until pickImageFromGallery accepts one, and
     * the submit handler refuses to send the long form while it is null.
     */
    public Bitmap bitmapProfileImage = null;
    public AppCompatEditText seatavail;
    public Button btnsubmit;
    public LinearLayout ll;
    public CardView clickcard;

    /**
     * Answer strings for the three radio groups; the defaults are what gets sent if the user never
     * touches a group, and rb1str starts at "N" to match the extra section being hidden.
     */
    public String rb1str = "N";
    public String rb2str = "Y";
    public String rb3str = "Y";
    public StringBuilder decmessageenglish = new StringBuilder();
    public StringBuilder decmessagehindi = new StringBuilder();
    public StringBuilder message = new StringBuilder();
    /**
     * A new Dialog is created on each showfaqdialog call and stored here, replacing the previous
     * reference.
     */
    public Dialog faqdialog;
    public RadioGroup rg1;
    public RadioGroup rg2;
    public RadioGroup rg3;
    /**
     * Status and message of the last question-form response, written by executeToSendFaqRequest
     * and read back by createFaqStatusRequest.
     */
    public String statusstr;
    public String msgidstr;

    /**
     * Cleared and refilled on each submit click, then turned into the request body by
     * createsubmitfaq.
     */
    public ArrayList<Faqanslist> faqanslist = new ArrayList<>();

    public String fyear;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android throws if this call
        // comes after the content is set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.login_activity);
        try
        {
            AppUtils.sendFirebaseEvent("Login_Activity");
            // Checks are ordered so a missing intent or extras bundle short-circuits before
            // getString, and "true".equals(...) gives false instead of throwing when the extra is
            // absent.
            if (getIntent() != null
                    && getIntent().getExtras() != null
                    && "true".equals(getIntent().getExtras().getString("AppUpdate")))
            {
                AppUtils.showDialogToUpdateAppOnPlayStore(this);
            }
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            et_userCode = findViewById(R.id.et_userCode);
            // Restricts the code field to digits through the keyboard type.
            et_userCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_userName = findViewById(R.id.et_userName);
            et_password = findViewById(R.id.et_password);
            txt_forgotPassword = findViewById(R.id.txt_forgotPassword);
            btn_loginNow = findViewById(R.id.btn_loginNow);

            // Adds a touch ripple to the forgot-password text, in the light primary colour at 20
            // percent alpha, with hover feedback.
            new MaterialRippleLayout.RippleBuilder(txt_forgotPassword)
                    .rippleColor(getResources().getColor(R.color.colorPrimaryLight))
                    .rippleAlpha(0.2f)
                    .rippleHover(true)
                    .create();

            // Prefills the user id field; the user can still overwrite it, and the validation
            // below reads whatever it holds at click time.
            et_userName.setText("Admin");

            btn_loginNow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Fields are checked in the order code, user id, password, and only the
                        // first empty one is reported; values are trimmed for this check, but the
                        // request builders send the untrimmed text, so " 123 " passes and is sent
                        // with its spaces.
                        if (AppUtils.getTrimedEditTextValue(et_userCode).equalsIgnoreCase(""))
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_user_code));
                        } else if (AppUtils.getTrimedEditTextValue(et_userName).equalsIgnoreCase(""))
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_user_id));
                        } else if (AppUtils.getTrimedEditTextValue(et_password).equalsIgnoreCase(""))
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_password));
                        } else
                        {
                            executeToCheckLoginAuthenticateRequest();
                        }
                    } catch (Exception e)
                    {
                        AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });

            txt_forgotPassword.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The link target is the text shown in the view itself, parsed as a URI
                        // and opened with the standard view action.
                        Uri uri = Uri.parse(txt_forgotPassword.getText().toString());
                        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                        // Tries one fixed browser package first; if starting it throws, for
                        // example because that package is not installed, the package restriction
                        // is cleared and any app handling the view action may open the URI.
                        viewIntent.setPackage("com.android.chrome");
                        try
                        {
                            startActivity(viewIntent);
                        } catch (Exception e)
                        {
                            viewIntent.setPackage(null);
                            startActivity(viewIntent);
                        }
                    } catch (Exception e)
                    {
                        AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });

        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends the credentials built by createLoginAuthenticateRequest and, on a "True" status with
     * data, either asks for a financial year through showFYearDialog or stores a computed one and
     * goes straight to executeToGetUserLoginMenuRequest; other statuses show the server message.
     */
    public final void executeToCheckLoginAuthenticateRequest()
    {
        try
        {
            AppUtils.showProgressDialog(Login_Activity.this);
            WebService.executeAPI(Login_Activity.this, WebService.getWebServiceMethod().executeToCheckLoginAuthenticate
                    ((createLoginAuthenticateRequest())), response -> {
                try
                {
                    LoginResult loginResult = new Gson().fromJson(response, LoginResult.class);
                    // The progress dialog is dismissed before any branch so the alert or year
                    // dialog shown next is not left under it.
                    AppUtils.dismissProgressDialog();

                    //if response result status is "True" then first try to execute getPucDetailsApi otherwise show a message
                    if (loginResult.getStatus().equalsIgnoreCase("True"))
                    {
                        if (loginResult.getData() != null)
                        {
                            // A null or empty year list falls through to the computed year instead
                            // of opening an empty choice dialog.
                            if (loginResult.getData().getFyear() != null && loginResult.getData().getFyear().size()>0)
                            {
                                showFYearDialog(loginResult.getData().getFyear(), loginResult.getData().getLanguageAllow());
                            } else
                            {
                                //default fyear in sharedPreference in case server does not send fyearlist
                                try
                                {
                                    // Calendar.MONTH is zero-based, so one is added; months before
                                    // April belong to the year that started the previous April. In
                                    // February of year Y the value is 2, below 4, so "(Y-1)-Y" is
                                    // stored; from April on, "Y-(Y+1)" is stored.
                                    if ((Calendar.getInstance().get(Calendar.MONTH) + 1) < 4)
                                    {
                                        AppController.getSpFyear().edit().putString("sp_fyear", (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + (Calendar.getInstance().get(Calendar.YEAR))).commit();
                                    } else
                                    {
                                        AppController.getSpFyear().edit().putString("sp_fyear", (Calendar.getInstance().get(Calendar.YEAR)) + "-" + (Calendar.getInstance().get(Calendar.YEAR) + 1)).commit();
                                    }
                                } catch (Exception e)
                                {
                                    AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                                }
                                // Reads the year back from preferences rather than from a local
                                // value, so if the write above threw, whatever was stored before,
                                // or "", is sent.
                                executeToGetUserLoginMenuRequest(AppController.getSpFyear().getString("sp_fyear", ""));
                            }
                        } else
                        {
                            AppUtils.alertDialog(Login_Activity.this, getResources().getString(R.string.txt_some_issue));
                        }
                    } else
                    {
                        AppUtils.alertDialog(Login_Activity.this, loginResult.getMessage());
                    }
                } catch (Exception e)
                {
                    AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            // Failure to build or start the request leaves the session marked as logged out.
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Objects.requireNonNull throws if a field returns no Editable; the catch then reports the
     * error, but the method still returns the encrypted object with whatever keys were put before
     * the failure. The "" + prefix turns each Editable into its text.
     */
    public final HashMap<String, String> createLoginAuthenticateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Usercode", "" + Objects.requireNonNull(et_userCode.getText()));
            jsonObject.put("Userid", "" + Objects.requireNonNull(et_userName.getText()));
            jsonObject.put("password", "" + Objects.requireNonNull(et_password.getText()));
            jsonObject.put("Source", "ANDROID");
            // Device values come from install-time preferences and default to an empty string when
            // the key was never written.
            jsonObject.put("DeviceGCMId", AppController.getSpInstallInfo().getString("sp_gcmdevice_id", ""));
            jsonObject.put("deviceId", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", ""));
            jsonObject.put("deviceAndroidId", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", ""));
            jsonObject.put("deviceAppVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", ""));
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    @SuppressLint("SuspiciousIndentation")
    public final void executeToGetUserLoginMenuRequest(String fyear)
    {
        try
        {
            AppUtils.showProgressDialog(Login_Activity.this);
            WebService.executeAPI(Login_Activity.this, WebService.getWebServiceMethod().executeToGetMenu
                    (createGetUserLoginMenuRequest(fyear)), new ResponseCallback(Login_Activity.this, 0));
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Builds the menu request: the same credentials as the login request plus year, language id
     * and a block of event and device details.
     */
    public final HashMap<String, String> createGetUserLoginMenuRequest(String fyear)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Usercode", "" + Objects.requireNonNull(et_userCode.getText()));
            jsonObject.put("Userid", "" + Objects.requireNonNull(et_userName.getText()));
            jsonObject.put("password", "" + Objects.requireNonNull(et_password.getText()));
            jsonObject.put("Fyear", "" + fyear);
            jsonObject.put("Source", "ANDROID");
            // Language id is read from LanguageManager's stored preference at the moment the
            // request is built.
            jsonObject.put("Lang_Id", "" + LanguageManager.getLanguagePref(Login_Activity.this));
            // Errors in the event and device block are only printed, leaving the credential, year
            // and language keys already in the object, so the request still goes out.
            try
            {
                jsonObject.put("AppEvent", "login");
                jsonObject.put("AppUserId", Objects.requireNonNull(et_userCode.getText()));
                jsonObject.put("AppIsLogin", "" + AppController.getSpIsLogin().getBoolean("sp_isLogin", false));
                // Each device key follows the same pattern: when the stored install value is
                // empty, the fixed value "000000" is sent instead, so the key is never blank.
                if (AppController.getSpInstallInfo().getString("sp_gcmdevice_id", "").isEmpty())
                {
                    jsonObject.put("DeviceGCMId", "000000");
                } else
                {
                    jsonObject.put("DeviceGCMId", AppController.getSpInstallInfo().getString("sp_gcmdevice_id", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", "").isEmpty())
                {
                    jsonObject.put("DeviceAndroidId", "000000");
                } else
                {
                    jsonObject.put("DeviceAndroidId", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", "").isEmpty())
                {
                    jsonObject.put("DeviceSerial", "000000");
                } else
                {
                    jsonObject.put("DeviceSerial", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceModel", "").isEmpty())
                {
                    jsonObject.put("DeviceModel", "000000");
                } else
                {
                    jsonObject.put("DeviceModel", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceModel", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceName", "").isEmpty())
                {
                    jsonObject.put("DeviceName", "000000");
                } else
                {
                    jsonObject.put("DeviceName", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceName", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceVersion", "").isEmpty())
                {
                    jsonObject.put("DeviceVersion", "000000");
                } else
                {
                    jsonObject.put("DeviceVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceVersion", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", "").isEmpty())
                {
                    jsonObject.put("DeviceAppVersion", "000000");
                } else
                {
                    jsonObject.put("DeviceAppVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIsWifiOrMobile", "").isEmpty())
                {
                    jsonObject.put("DeviceConnectedWith", "000000");
                } else
                {
                    jsonObject.put("DeviceConnectedWith", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIsWifiOrMobile", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv4", "").isEmpty())
                {
                    jsonObject.put("DeviceIPv4", "000000");
                } else
                {
                    jsonObject.put("DeviceIPv4", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv4", ""));
                }

                if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv6", "").isEmpty())
                {
                    jsonObject.put("DeviceIPv6", "000000");
                } else
                {
                    jsonObject.put("DeviceIPv6", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv6", ""));
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Shows a non-cancellable dialog asking for an email address when the data flag says one is
     * needed; otherwise passes straight to saveLoginPucUserDetails. A null flag throws here and
     * lands in the catch, which clears sp_isLogin.
     */
    public final void checkEmailIdUpdate(PucDetailResult pucDetailResult, PucDetailResult.Data data)
    {
        try
        {
            if (data.getNeedEmailId().equalsIgnoreCase("true"))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(Login_Activity.this);
                builder.setCancelable(false);
                String alertTitle = getResources().getString(R.string.txt_email_update);
                builder.setTitle(alertTitle);
                final AppCompatEditText input = new AppCompatEditText(Login_Activity.this);
                // Margins are given in raw pixels, as LayoutParams.setMargins takes pixel values.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(10, 5, 10, 5);
                input.setLines(1);
                input.setMaxLines(1);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setLayoutParams(lp);
                builder.setView(input);
                // The button is added with a null listener and wired after show(), because
                // getButton returns null until the dialog is shown, and a listener set on the
                // button directly keeps the dialog open when the input is rejected instead of
                // auto-dismissing it.
                builder.setPositiveButton(getResources().getString(R.string.txt_updateNow), null);
                final AlertDialog mAlertDialog = builder.create();
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
                mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        try
                        {
                            String email = AppUtils.getTrimedEditTextValue(input);

                            // Empty input and an address failing AppUtils.isValidEmail each show a
                            // toast and leave the dialog open for another try.
                            if (email.equalsIgnoreCase(""))
                            {
                                Toast toast = Toast.makeText(Login_Activity.this, getResources().getString(R.string.txt_emptyEmail), Toast.LENGTH_LONG);
                                toast.show();
                            } else if (AppUtils.isValidEmail(email) == false)
                            {
                                Toast toast = Toast.makeText(Login_Activity.this, getResources().getString(R.string.txt_invalidEmail), Toast.LENGTH_LONG);
                                toast.show();
                            } else
                            {
                                // The dialog closes only once a valid address is in hand, just
                                // before the update request starts.
                                mAlertDialog.dismiss();
                                executeToUpdateEmailRequest(email, pucDetailResult, data);
                            }
                        } catch (Exception e)
                        {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                        }
                    }
                });
            } else
            {
                saveLoginPucUserDetails(pucDetailResult, data);
            }
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Posts the new email address and, on a "True" status, takes the profile path for user type
     * "A" when PROFMUSTEDIT is "true", and LoginUserDetailsListener otherwise; a non-"True" status
     * shows the server message.
     */
    public final void executeToUpdateEmailRequest(String email, PucDetailResult pucDetailResult, PucDetailResult.Data data)
    {
        try
        {
            AppUtils.showProgressDialog(Login_Activity.this);
            WebService.executeAPI(Login_Activity.this, WebService.getWebServiceMethod().
                    executeToUpdateEmail(createToUpdateEmailRequest(email)), response -> {
                try
                {
                    CommonResponseResult commonResponseResult = new Gson().fromJson(response, CommonResponseResult.class);
                    AppUtils.dismissProgressDialog();

                    //if status is True than email id update successfully otherwise email update fail & try again with correct email id
                    if (commonResponseResult != null && commonResponseResult.getStatus().equalsIgnoreCase("True"))
                    {
                        //if user need to update its email id than first update email id and when model-pucmustedit is true than call again getPucDetails service
                        if ((AppController.getSpUserInfo().getString("sp_user_puc_type", "")).equalsIgnoreCase("A"))
                        {
                            if (data.getPROFMUSTEDIT() != null && data.getPROFMUSTEDIT().equalsIgnoreCase("true"))
                            {
                                // Saves session details without navigating, since the dialog below
                                // must keep the user on this screen until they confirm.
                                saveLoginPucUserDetails1(data);

                                Dialog dialog = AppUtils.createDialog(Login_Activity.this, true);
                                AppCompatTextView txt_dialog_error_content = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
                                txt_dialog_error_content.setText(pucDetailResult.getMessage());
                                dialog.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        try
                                        {
                                            dialog.dismiss();
                                            // Confirming re-runs the menu request with the stored
                                            // year, starting the post-login chain again.
                                            executeToGetUserLoginMenuRequest(AppController.getSpFyear().getString("sp_fyear", ""));
                                        } catch (Exception e)
                                        {
                                            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                        }
                                    }
                                });
                                dialog.show();
                            } else
                            {
                                // Both non-profile branches pass the raw email-update response to
                                // a LoginUserDetailsListener built with the same data and result
                                // objects.
                                new LoginUserDetailsListener(Login_Activity.this, data, pucDetailResult).getSuccessAPIResponse(response);
                            }
                        } else
                        {
                            new LoginUserDetailsListener(Login_Activity.this, data, pucDetailResult).getSuccessAPIResponse(response);
                        }
                    } else
                    {
                        AppUtils.alertDialog(Login_Activity.this, commonResponseResult.getMessage());
                    }
                } catch (Exception e)
                {
                    AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                    AppUtils.showExceptionDialog(Login_Activity.this);
                }
            });
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Same credentials as the other requests with the new address added; this request carries no
     * year or device details.
     */
    public final HashMap<String, String> createToUpdateEmailRequest(String email)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Usercode", "" + Objects.requireNonNull(et_userCode.getText()));
            jsonObject.put("Userid", "" + Objects.requireNonNull(et_userName.getText()));
            jsonObject.put("password", "" + Objects.requireNonNull(et_password.getText()));
            jsonObject.put("emailid", "" + email);
            jsonObject.put("Source", "ANDROID");

        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Final step of the login chain: for user type "A" with PROFMUSTEDIT "true" it shows the
     * server message in a dialog whose button is handled by DialogDismissClickListener with code
     * 0; every other case opens HomeDashBoard_Activity.
     */
    public final void moveToHome(PucDetailResult pucDetailResult, PucDetailResult.Data data)
    {
        try
        {
            if ((AppController.getSpUserInfo().getString("sp_user_puc_type", "")).equalsIgnoreCase("A"))
            {
                if (data.getPROFMUSTEDIT() != null && data.getPROFMUSTEDIT().equalsIgnoreCase("true"))
                {
                    Dialog dialog = AppUtils.createDialog(Login_Activity.this, true);
                    AppCompatTextView dialogTitle = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
                    dialogTitle.setText(pucDetailResult.getMessage());
                    dialog.findViewById(R.id.txt_submit).setOnClickListener(new DialogDismissClickListener(Login_Activity.this, dialog, 0));
                    dialog.show();

                } else
                {
                    Intent myIntent = new Intent(Login_Activity.this, HomeDashBoard_Activity.class);
                    // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh task, so
                    // back from it does not return to this screen.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // finish() is called first so this activity is already finishing when the
                    // dashboard starts; the fade transition then replaces the default animation.
                    finish();
                    startActivity(myIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            } else
            {
                Intent myIntent = new Intent(Login_Activity.this, HomeDashBoard_Activity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(myIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Persists the login in order: user id, password, code and type into user-info preferences,
     * then the session period, SaveLoginDetails and SaveNavigationMenu data, last-login time and
     * sp_isLogin, and finally calls moveToHome.
     */
    public final void saveLoginPucUserDetails(PucDetailResult pucDetailResult, PucDetailResult.Data data)
    {
        try
        {
            // Only the first profile entry is used; an empty or null list throws, and the catch
            // then marks the session as logged out.
            PucDetailResult.Profile profile = data.getProfile().get(0);

            SharedPreferences.Editor editor = AppController.getSpUserInfo().edit();
            // "" + null yields "null", so the replace calls turn a missing code or type into an
            // empty string; they also remove those substrings from inside a real value. commit()
            // writes synchronously, so the values are stored before the next line runs.
            editor.putString("sp_user_Puc_Id", "" + Objects.requireNonNull(et_userName.getText())).
                    putString("sp_user_Puc_Password", "" + Objects.requireNonNull(et_password.getText())).
                    putString("sp_user_Puc_Code", ("" + profile.getPucCode()).replace("null", "").replace("Null", "")).
                    putString("sp_user_puc_type", ("" + data.getUserType()).replace("null", "").replace("Null", "")).
                    commit();
            // The session length is written only when the server sends at least one logout entry;
            // otherwise any earlier sp_loginPeriod value is kept.
            if (data.getLogoutTime() != null && data.getLogoutTime().size()>0)
            {
                PucDetailResult.LogoutTime logoutTime = data.getLogoutTime().get(0);
                AppController.getSpIsLogin().edit().putLong("sp_loginPeriod", logoutTime.getLogoutSeconds()).commit();
            }
            SaveLoginDetails.save(Login_Activity.this, data);
            SaveNavigationMenu.save(Login_Activity.this, data);
            AppController.getSpIsLogin().edit().putLong("sp_lastLoginTime", System.currentTimeMillis()).commit();
            // The logged-in flag is set only after every other value is saved, so an exception
            // earlier leaves it false through the catch.
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", true).commit();
            moveToHome(pucDetailResult, data);
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Same writes as saveLoginPucUserDetails but without calling moveToHome, for the path where a
     * dialog must be confirmed first.
     */
    public final void saveLoginPucUserDetails1(PucDetailResult.Data data)
    {
        try
        {
            PucDetailResult.Profile profile = data.getProfile().get(0);

            SharedPreferences.Editor editor = AppController.getSpUserInfo().edit();
            editor.putString("sp_user_Puc_Id", "" + Objects.requireNonNull(et_userName.getText())).
                    putString("sp_user_Puc_Password", "" + Objects.requireNonNull(et_password.getText())).
                    putString("sp_user_Puc_Code", ("" + profile.getPucCode()).replace("null", "").replace("Null", "")).
                    putString("sp_user_puc_type", ("" + data.getUserType()).replace("null", "").replace("Null", "")).
                    commit();
            if (data.getLogoutTime() != null && data.getLogoutTime().size()>0)
            {
                PucDetailResult.LogoutTime logoutTime = data.getLogoutTime().get(0);
                AppController.getSpIsLogin().edit().putLong("sp_loginPeriod", logoutTime.getLogoutSeconds()).commit();
            }
            SaveLoginDetails.save(Login_Activity.this, data);
            SaveNavigationMenu.save(Login_Activity.this, data);
            AppController.getSpIsLogin().edit().putLong("sp_lastLoginTime", System.currentTimeMillis()).commit();
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", true).commit();
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Closes a progress dialog still open from a pending request so it does not outlive
            // this activity's window.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Routes picked images into pickImageFromGallery by request code; results other than RESULT_OK
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            try
            {
                // request code 0: gallery
                if (requestCode == 0)
                {
                    // A gallery result without an intent carries no URI, so it is dropped.
                    if (data == null)
                    {
                        return;
                    }
                    // The returned URI is passed to AppUtils.getPath, and only a non-null,
                    // non-empty path is loaded.
                    String selectedImagePath = AppUtils.getPath(data.getData(), Login_Activity.this);
                    if (selectedImagePath != null && selectedImagePath.length() > 0)
                    {
                        pickImageFromGallery(selectedImagePath);
                    }

                }
                // request code 1: camera
                else if (requestCode == 1)
                {
                    if (cameraImagePath != null && cameraImagePath.length() > 0)
                    {
                        pickImageFromGallery(cameraImagePath);
                    }
                }
            } catch (Exception e)
            {
                AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                AppUtils.showExceptionDialog(Login_Activity.this);
            }
        }
    }

    // This method is used for continue the code after camera-image select or  galery-image select

    public void pickImageFromGallery(String path)
    {
        try
        {
            // Loads the image at path into bitmapProfileImage and shows it in imageView_Profile:
            // files above 50 KB go through AppUtils.compressImage and are accepted only if the
            // compressed file is at most 250 KB; smaller files are decoded directly and rotated
            // here by the EXIF angle.
            Bitmap bitmap, newBitmap;
            Matrix matrix = new Matrix();
            int rotationAngle = 0;
            ExifInterface exif;
            File filePath = new File(path);
            try
            {
                // Reads the EXIF orientation tag; any value other than the three rotations,
                // including a missing tag, leaves the angle at 0.
                exif = new ExifInterface(filePath.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                {
                    rotationAngle = 270;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                {
                    rotationAngle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                {
                    rotationAngle = 90;
                }
            } catch (Exception e)
            {
                // If EXIF cannot be read, an exception dialog is shown but loading continues with
                // angle 0.
                AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
                AppUtils.showExceptionDialog(Login_Activity.this);
            }

            // With angle 0 the matrix stays the identity, and the later createBitmap step is
            // skipped anyway.
            matrix.postRotate(rotationAngle);
            // decodeFile returns null for an unreadable file; in the small-file branch that null
            // is stored, leaving bitmapProfileImage null.
            bitmap = BitmapFactory.decodeFile(path);

            // images above 50 KB are compressed, and rejected if still above 250 KB
            if (AppUtils.bytesToKb(filePath.length()) > 50)
            {
                newBitmap = AppUtils.compressImage(Login_Activity.this, path);
                // The size limit is checked on the file named by the static
                // AppUtils.lastCompressedImageFileName, not on newBitmap itself.
                long lastCompressedFileSize = AppUtils.bytesToKb(new File(AppUtils.lastCompressedImageFileName).length());
                //check your file size...
                if (lastCompressedFileSize > 250)
                {
                    AppUtils.alertDialog(Login_Activity.this, getResources().getString(R.string.txt_image_size_limit));
                } else
                {
                    bitmapProfileImage = newBitmap;
                    imageView_Profile.setImageBitmap(bitmapProfileImage);
                }
            } else
            {
                Log.e("Login_Activity", "comes In not compress...");
                // compressImage turns the picture itself; the uncompressed one is turned here.
                if (bitmap != null && rotationAngle != 0)
                {
                    // Builds a rotated copy with filtering on; width and height swap for 90 and
                    // 270 degrees.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                bitmapProfileImage = bitmap;
                imageView_Profile.setImageBitmap(bitmapProfileImage);
            }
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showExceptionDialog(Login_Activity.this);
        }
    }

    /**
     * Shows the server's year labels as a single-choice list with nothing preselected (-1);
     * handling of the chosen item, together with languageAllow, is left to
     * FyearDialogClickListener.
     */
    public final void showFYearDialog(final ArrayList<LoginResult.FyearList> fyearList, final String languageAllow)
    {
        try
        {
            String[] fYears = new String[fyearList.size()];
            for (int i = 0; i < fyearList.size(); i++)
            {
                fYears[i] = fyearList.get(i).getText();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login_Activity.this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.txt_Select_FYear));
            // Not cancellable, so back or an outside tap cannot close it without a choice.
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setSingleChoiceItems(fYears, -1, new FyearDialogClickListener(Login_Activity.this, fYears, languageAllow));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    public final void showLangaugeDialog(final String fyear)
    {
        try
        {
            // Four fixed language labels; the tapped index is delivered to
            // LanguageDialogClickListener, which also holds this array and the year.
            String[] language = {"English", "Hindi-हिंदी", "Malyalam-മലയാളം", "Bengali-বাঙ্গালী"};
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login_Activity.this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.txt_Select_language));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setSingleChoiceItems(language, -1, new LanguageDialogClickListener(Login_Activity.this, language, fyear));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Builds and shows the full-screen question form, binds its views into the public fields and
     * wires the image card, submit button and the three radio groups; each call inflates a new
     * dialog.
     */
    public void showfaqdialog()
    {

        faqdialog = new Dialog(this, R.style.ThemeDialogCustom);
        faqdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        faqdialog.setContentView(R.layout.meetinghallfaq_activity);
        imageView_Profile = faqdialog.findViewById(R.id.imageView_Profile);
        area = faqdialog.findViewById(R.id.area);
        seatavail = faqdialog.findViewById(R.id.et_seatavail);
        rg1 = faqdialog.findViewById(R.id.radioGroup1);
        rg2 = faqdialog.findViewById(R.id.radioGroup2);
        rg3 = faqdialog.findViewById(R.id.radioGroup3);
        RadioButton rb1 = faqdialog.findViewById(R.id.rb2);
        RadioButton rb2 = faqdialog.findViewById(R.id.rb3);
        RadioButton rb3 = faqdialog.findViewById(R.id.rb4);
        RadioButton rb4 = faqdialog.findViewById(R.id.rb5);
        RadioButton rb5 = faqdialog.findViewById(R.id.rb6);
        clickcard = faqdialog.findViewById(R.id.card);
        btnsubmit = faqdialog.findViewById(R.id.btn_submit);
        ll = faqdialog.findViewById(R.id.ll);

        // Tapping the card opens a bottom sheet from the bottom_sheet_list menu, expanded on
        // start; item taps go to ActivityCallbackHandler with code 0, and the sheet is kept in the
        // sheet field.
        clickcard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    try
                    {
                        BottomSheetBuilder builder = new BottomSheetBuilder(Login_Activity.this);
                        builder.setMode(1);
                        builder.setMenu(R.menu.bottom_sheet_list);
                        builder.expandOnStart(true);
                        builder.setItemClickListener(new ActivityCallbackHandler(Login_Activity.this, 0));
                        sheet = builder.createDialog();
                        sheet.show();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } catch (Exception e)
                {
                }
            }

        });
        // The handler requires an area, rebuilds faqanslist, then runs a second validation before
        // sending.
        btnsubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (area.getText().toString().equalsIgnoreCase(""))
                {
                    (Toast.makeText(getApplicationContext(), "Please Enter Area", Toast.LENGTH_LONG)).show();
                } else
                {
                    // Clearing first stops answers from an earlier click being sent twice.
                    faqanslist.clear();
                    // The long form with seven answers is used while the extra section ll is
                    // visible, which the first radio group controls; otherwise only three answers
                    // are built.
                    if (ll.getVisibility() == View.VISIBLE)
                    {
                        // i runs from 1 to 7; each pass creates one answer with QNo equal to i, so
                        // the list holds QNo "1" to "7" in order.
                        for (int i = 1; i < 8; i++)
                        {
                            Faqanslist faqAnswer = new Faqanslist();
                            if (i == 1)
                            {
                                // Answer 1 is the user code typed on the login screen, not a field
                                // of this dialog.
                                faqAnswer.setAnswer(String.valueOf(et_userCode.getText()));
                                faqAnswer.setQNo("1");
                                faqAnswer.setType("T");
                            } else if (i == 2)
                            {
                                faqAnswer.setAnswer(String.valueOf(area.getText()));
                                faqAnswer.setQNo("2");
                                faqAnswer.setType("T");
                            } else if (i == 3)
                            {
                                faqAnswer.setAnswer(String.valueOf(rb1str));
                                faqAnswer.setQNo("3");
                                faqAnswer.setType("T");
                            } else if (i == 4)
                            {
                                faqAnswer.setAnswer(seatavail.getText().toString());
                                faqAnswer.setQNo("4");
                                faqAnswer.setType("T");
                            } else if (i == 5)
                            {
                                faqAnswer.setAnswer(String.valueOf(rb2str));
                                faqAnswer.setQNo("5");
                                faqAnswer.setType("T");
                            } else if (i == 6)
                            {
                                faqAnswer.setAnswer(String.valueOf(rb3str));
                                faqAnswer.setQNo("6");
                                faqAnswer.setType("T");
                            } else if (i == 7)
                            {
                                // Answer 7 carries the image as Base64 text with type "U"; all the
                                // others are type "T".
                                faqAnswer.setAnswer(AppUtils.getBase64StringFromBitmap(bitmapProfileImage));
                                faqAnswer.setQNo("7");
                                faqAnswer.setType("U");
                            }


                            faqanslist.add(faqAnswer);
                        }
                    } else
                    {
                        // i runs from 1 to 3, giving code, area and the first radio answer.
                        for (int i = 1; i < 4; i++)
                        {
                            Faqanslist faqAnswer = new Faqanslist();
                            if (i == 1)
                            {
                                faqAnswer.setAnswer(String.valueOf(et_userCode.getText()));
                                faqAnswer.setQNo("1");
                                faqAnswer.setType("T");
                            } else if (i == 2)
                            {
                                faqAnswer.setAnswer(String.valueOf(area.getText()));
                                faqAnswer.setQNo("2");
                                faqAnswer.setType("T");
                            } else if (i == 3)
                            {
                                faqAnswer.setAnswer(String.valueOf(rb1str));
                                faqAnswer.setQNo("3");
                                faqAnswer.setType("T");
                            }

                            faqanslist.add(faqAnswer);
                        }
                    }
                    try
                    {
                        // The list is built before these checks, so a rejected click leaves a
                        // filled faqanslist that the next click clears again.
                        if (ll.getVisibility() == View.VISIBLE)
                        {
                            if (seatavail.getText().toString().equalsIgnoreCase(""))
                            {
                                (Toast.makeText(getApplicationContext(), "Please Enter Seat Availability", Toast.LENGTH_LONG)).show();

                            } else if (bitmapProfileImage == null)
                            {
                                (Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG)).show();

                            } else
                            {
                                executeToSendFaqRequest();
                            }


                        } else
                        {
                            executeToSendFaqRequest();
                        }

                    } catch (Exception e)
                    {
                    }
                }
            }
        });
        // Choosing rb1 shows the extra section and sets "Y"; rb2 hides it and sets "N". Any other
        // id leaves the state unchanged.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb1:
                        ll.setVisibility(View.VISIBLE);
                        rb1str = "Y";
                        break;

                    case R.id.rb2:
                        ll.setVisibility(View.GONE);
                        rb1str = "N";
                        break;


                }
            }
        });
        // Maps rb3 to "Y" and rb4 to "N"; the value becomes answer 5.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb3:
                        rb2str = "Y";
                        break;

                    case R.id.rb4:
                        rb2str = "N";
                        break;


                }
            }
        });
        // Maps rb5 to "Y" and rb6 to "N"; the value becomes answer 6.
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb5:
                        rb3str = "Y";
                        break;

                    case R.id.rb6:
                        rb3str = "N";
                        break;


                }
            }
        });

        AppUtils.setFullScreenDialog(faqdialog);
        faqdialog.show();
    }

    /**
     * Posts the answer list and shows the server message: in a dialog handled by
     * ActivityDialogClickListener when the status is "True", in an alert when it is "0"; any other
     * status only closes the progress dialog.
     */
    public void executeToSendFaqRequest()
    {
        try
        {
            AppUtils.showProgressDialog(Login_Activity.this);
            // The call object is created before the network check, so createsubmitfaq runs even
            // when no request is sent.
            Call<CommonResponseResult> call = WebService.getWebServiceMethod()
                    .executeToSendFaq(createsubmitfaq());
            WebService.APIResponseListener callBackSuccess = response -> {
                try
                {
                    CommonResponseResult commonResponseResult = new Gson().fromJson(response, CommonResponseResult.class);
                    AppUtils.dismissProgressDialog();
                    statusstr = (commonResponseResult.getStatus());
                    msgidstr = (commonResponseResult.getMessage());
                    if (statusstr.equals("True"))
                    {
                        Dialog dialog = AppUtils.createDialog(Login_Activity.this, true);
                        ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(msgidstr);
                        dialog.findViewById(R.id.txt_submit).setOnClickListener(new ActivityDialogClickListener(Login_Activity.this, dialog, 0));
                        dialog.show();
                    } else if (statusstr.equals("0"))
                    {
                        AppUtils.alertDialog(Login_Activity.this, msgidstr);
                    }

                } catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(Login_Activity.this, e, "Exception");
                    AppUtils.showExceptionDialog(Login_Activity.this);
                }
            };
            try
            {
                // Without a network, the progress dialog is closed and a network alert is shown
                // instead of sending.
                if (AppUtils.isNetworkAvailable(Login_Activity.this))
                {
                    WebService.executeAPI(Login_Activity.this, call, callBackSuccess);
                } else
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(Login_Activity.this, getResources().getString(R.string.txt_networkAlert));
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                AppUtils.dismissProgressDialog();
                AppUtils.showExceptionDialog(Login_Activity.this);
            }
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
        }
    }

    /**
     * Encrypts the status and message saved from the last form response; before any response both
     * are null, and org.json's put drops a key whose value is null.
     */
    public HashMap<String, String> createFaqStatusRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("status", statusstr);
            jsonObject.put("id", msgidstr);
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Login_Activity.this, e, "Login_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Shows msg in the app's common dialog; on dismissal it also clears the shared
     * AppUtils.alertDialog1 reference when that dialog is no longer showing.
     */
    public void alertDialoghere(Context context, String msg)
    {

        try
        {
            final Dialog dialog = AppUtils.createDialog(context, true);
            AppCompatTextView dialogTitle = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
            dialogTitle.setText(msg);

            dialog.findViewById(R.id.txt_submit).
                    setOnClickListener(v -> {
                        try
                        {
                            dialog.dismiss();
                            // Only a non-showing dialog is released, so one still on screen keeps
                            // its reference.
                            if (AppUtils.alertDialog1 != null && !AppUtils.alertDialog1.isShowing())
                            {
                                AppUtils.alertDialog1 = null;
                            }
                        } catch (Exception e)
                        {
                        }
                    });
            dialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Serialises faqanslist into an array of objects with a numeric QNo, Answer and Type, then
     * encrypts it under JsonUploadDocument.
     */
    public HashMap<String, String> createsubmitfaq() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray faq_answer_json_array=new JSONArray();
            for(int i=0;i<faqanslist.size();i++){
                JSONObject answerObject=new JSONObject();
                try {
                    // QNo is sent as an integer; a value that does not parse throws, and only that
                    // answer is skipped while the loop continues.
                    answerObject.put("QNo", Integer.parseInt(faqanslist.get(i).getQNo()));
                    // The "" + prefix turns a null getter result into the text "null".
                    answerObject.put("Answer", "" + faqanslist.get(i).getAnswer());
                    answerObject.put("Type", "" + faqanslist.get(i).getType());
                    faq_answer_json_array.put(answerObject);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // "" + converts the array to its JSON text, so the key holds a string containing the
            // array rather than a nested JSON array.
            jsonObject.put("JsonUploadDocument", "" + faq_answer_json_array);

        } catch (Exception e) {

        }
        // Returns the encrypted object even if building failed part way, in which case
        // JsonUploadDocument may be missing.
        return AppUtils.getEncryptRequest(jsonObject);
    }
}
