/*
 * Launch screen that gates entry to the app: it waits for a network, asks for any runtime
 * permissions the manifest declares that are still missing, then records device and app details,
 * fetches a push token and calls the app-version check web service. Control runs from onCreate or
 * networkReceiver, through onRequestPermissionsResult or straight to executeSplash, then on to
 * getDeviceCompleteInfo and executeToCheckAppVersion. checkToSaveResponse handles a
 * PucDetailResult.Data, saving login and menu data when a user is signed in, and moveNextScreen
 * picks Login_Activity or HomeDashBoard_Activity from the stored login time and period. Shared
 * state lives in the install and login SharedPreferences reached through AppController.
 */
package com.obbeza.rcmbusiness.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.SaveLoginDetails;
import com.obbeza.rcmbusiness.utills.SaveNavigationMenu;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Splash_Activity extends BaseActivity {

	/**
	 * Used as the Firebase event name and as the label on exception mails.
	 */
	public String TAG = "Splash_Activity";
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			// Immersive sticky full screen: status and navigation bars are hidden, and the layout
			// is kept stable so content does not jump when the bars reappear on swipe.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			if(AppUtils.isNetworkAvailable(Splash_Activity.this))
			{
				if (checkPermissions())
				{
					try
					{
						// Only permissions not yet granted and valid for this SDK level are asked
						// for; the dialog result reaches onRequestPermissionsResult, which
						// continues the flow.
						List<String> permissionNeeded = new ArrayList<String>();
						for (String permission : getRequiredPermissions())
						{
							if (isPermissionNeeded(Splash_Activity.this, permission))
							{
								permissionNeeded.add(permission);
							}
						}

						if(permissionNeeded.size() > 0)
						{
							ActivityCompat.requestPermissions(Splash_Activity.this, permissionNeeded.toArray(new String[0]), 1);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
				else
				{
					executeSplash();
				}
			}
			else
			{
				AppUtils.alertDialog(Splash_Activity.this, getResources().getString(R.string.txt_networkAlert));

				// Without a network the flow pauses here; networkReceiver resumes it on a later
				// connectivity broadcast.
				IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
				registerReceiver(networkReceiver, intentFilter);
			}
		}
		catch (Exception e)
		{
			AppUtils.showExceptionDialog(Splash_Activity.this);
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
		}
	}


	public final android.content.BroadcastReceiver networkReceiver = new android.content.BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			try
			{
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
				{
					ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

					// Only Wi-Fi or mobile networks count, and AppUtils.isNetworkAvailable must
					// also agree; any other broadcast leaves the receiver registered and waiting.
					if (networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) && AppUtils.isNetworkAvailable(Splash_Activity.this))
					{
						// Once the network is back the flow runs once, as from onCreate: the
						// permissions are asked for first, and their result runs the splash flow
						// (the system asks only for those not granted yet).
						unregisterReceiver(this);
						if (checkPermissions())
						{
							ActivityCompat.requestPermissions(Splash_Activity.this, getRequiredPermissions(), 1);
						}
						else
						{
							executeSplash();
						}
					}
				}
			} catch (Exception e)
			{
				AppUtils.sendExceptionMail(Splash_Activity.this, e,TAG);
				AppUtils.showExceptionDialog(Splash_Activity.this);
			}
		}
	};


	// true when at least one requested permission still has to be asked for
	private boolean checkPermissions()
	{
		boolean isPermissionFound = false;

		for (String permission : getRequiredPermissions())
		{
			if (isPermissionNeeded(Splash_Activity.this, permission))
			{
				isPermissionFound = true;
				break;
			}
		}

		return isPermissionFound;
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Runs for any request code and whatever was granted or denied, so a refused permission
		// does not stop the splash flow.
		executeSplash();
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	public final String[] getRequiredPermissions()
	{
		try
		{
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);

			String[] permissions = info.requestedPermissions;

			// A manifest with no uses-permission entries gives null here; that case and any lookup
			// failure both yield an empty array, so callers loop zero times and checkPermissions
			// returns false.
			if (permissions != null && permissions.length > 0)
			{
				return permissions;
			}
			else
			{
				return new String[0];
			}
		}
		catch (Exception e)
		{
			return new String[0];
		}
	}



	// Returns true when the permission applies to this SDK level and is not granted yet
	public static boolean isPermissionNeeded(Context context, String permission)
	{
		// BLUETOOTH_CONNECT and BLUETOOTH_SCAN count only from API 31 (S) and QUERY_ALL_PACKAGES
		// only from API 30 (R); e.g. BLUETOOTH_SCAN on API 30 fails the first clause, returns
		// false and is never requested. Any other permission is needed when checkSelfPermission
		// reports it not granted.
		return (!(permission.equals(Manifest.permission.BLUETOOTH_CONNECT) || permission.equals(Manifest.permission.BLUETOOTH_SCAN)) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (!permission.equals(Manifest.permission.QUERY_ALL_PACKAGES) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
	}


	public final void executeSplash()
	{
		try
		{
			// Logs the screen event before the device details and version check run.
			AppUtils.sendFirebaseEvent(TAG);

			getDeviceCompleteInfo();
		}
		catch (Exception e)
		{
			AppUtils.showExceptionDialog(Splash_Activity.this);
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
		}
	}




	public final void executeToCheckAppVersion()
	{
		try
		{
			if(AppUtils.isNetworkAvailable(Splash_Activity.this))
			{
				// sp_isInstall is set to true only in checkToSaveResponse here, so a first run
				// sends the install tag and later runs send splash.
				Map<String, String> request = AppController.getSpInstallInfo().getBoolean("sp_isInstall", false)? AppUtils.getAppSecurityRequest(Splash_Activity.this, "splash"): AppUtils.getAppSecurityRequest(Splash_Activity.this, "install");
				// The response is handed to LookupResponseCallbacks with request id 0.
				WebService.executeAPI(Splash_Activity.this,
						WebService.getWebServiceMethod().executeToCheckAppVersionAndSignatureAdd(request), new LookupResponseCallbacks(Splash_Activity.this, 0));
			}
			else
			{
				AppUtils.alertDialog(Splash_Activity.this, getResources().getString(R.string.txt_networkAlert));
			}
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
			AppUtils.showExceptionDialog(Splash_Activity.this);
		}
	}




	public void getDeviceCompleteInfo()
	{
		try
		{
			// ANDROID_ID is read twice; a null result becomes an empty string.
			String android_Id = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) != null ? "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) : "";
			// These values stay empty and are stored as such, so each install key is still
			// written.
			String deviceSerial = "";
			String deviceModel = "";
			String deviceName = "";
			String AndroidVersion = "";
			String AppVersion = "";
			String DeviceIsWifiOrMobile = "";
			String DeviceIPV4 = "";
			String DeviceIPV6 = "";

			android.content.SharedPreferences.Editor spEditor = AppController.getSpInstallInfo().edit();
			spEditor.putString("sp_isInstall_DeviceAndroidId", "" + android_Id);
			spEditor.putString("sp_isInstall_DeviceSerial", "" + deviceSerial);
			spEditor.putString("sp_isInstall_DeviceModel", "" + deviceModel);
			spEditor.putString("sp_isInstall_DeviceName", "" + deviceName);
			spEditor.putString("sp_isInstall_DeviceVersion", "" + AndroidVersion);

			PackageManager manager = getPackageManager();
			try
			{
				PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
				// If the lookup throws, AppVersion stays empty; a null versionName would be
				// concatenated below as the text null.
				AppVersion = info.versionName;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			spEditor.putString("sp_isInstall_DeviceAppVersion", "" +AppVersion);
			spEditor.putString("sp_isInstall_DeviceIsWifiOrMobile", "" +DeviceIsWifiOrMobile);
			spEditor.putString("sp_isInstall_DeviceIPv4", "" +DeviceIPV4);
			spEditor.putString("sp_isInstall_DeviceIPv6", "" +DeviceIPV6);

			// commit writes synchronously, so these values are saved before the token request and
			// version call start.
			spEditor.commit();


			// The token arrives asynchronously in RefreshResponseCallbacks; the version check
			// below does not wait for it.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(new RefreshResponseCallbacks(Splash_Activity.this, 0));

			executeToCheckAppVersion();
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
			AppUtils.showExceptionDialog(Splash_Activity.this);
		}
	}

	public final void checkToSaveResponse(PucDetailResult.Data myEntity)
	{
		try
		{
			// Marked installed first, so even when the login check below fails the next version
			// check sends the splash tag.
			AppController.getSpInstallInfo().edit().putBoolean("sp_isInstall", true).commit();

			if(AppController.getSpIsLogin().getBoolean("sp_isLogin", false))
			{
				// A signed-in user needs non-empty profile, fyear and menu lists; otherwise an
				// error dialog is shown and the screen stays open.
				if(myEntity != null && (myEntity.getProfile() != null && myEntity.getProfile().size() > 0) &&
						(myEntity.getFyear() != null && myEntity.getFyear().size() > 0 ) &&
						(myEntity.getMenu() != null && myEntity.getMenu().size() > 0))
				{
					if(myEntity.getLogoutTime() != null && myEntity.getLogoutTime().size() > 0)
					{
						// Only the first logout entry is used; its seconds become the session
						// length moveNextScreen compares against. Without an entry the previously
						// stored period stays.
						AppController.getSpIsLogin().edit().putLong("sp_loginPeriod", myEntity.getLogoutTime().get(0).getLogoutSeconds()).commit();
					}

					SaveLoginDetails.save(Splash_Activity.this, myEntity);
					SaveNavigationMenu.save(Splash_Activity.this, myEntity);
					moveNextScreen();
				}
				else
				{
					AppUtils.alertDialog(Splash_Activity.this, getResources().getString(R.string.txt_error_login5));
				}
			}
			else
			{
				moveNextScreen();
			}

		}
		catch (Exception e)
		{
			// Failures here are only mailed; no dialog is shown.
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
		}
	}

	public final void moveNextScreen()
	{
		try
		{
			if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false))
			{
				long sp_lastLoginTime = AppController.getSpIsLogin().getLong("sp_lastLoginTime", 0);
				long currentTime = System.currentTimeMillis();

				// Elapsed whole seconds since the stored login time. E.g. 125000 ms gone with
				// sp_loginPeriod 120 gives 125 > 120, so the session is cleared and Login_Activity
				// opens; at 120 s the dashboard still opens.
				long lastDiffTime = (currentTime - sp_lastLoginTime)/1000;
				// Missing keys default to 0, so with no stored login time the elapsed value is the
				// whole epoch in seconds and the session ends.
				long sp_loginPeriod = AppController.getSpIsLogin().getLong("sp_loginPeriod", 0);
				if(lastDiffTime > sp_loginPeriod)
				{
					AppUtils.clearLoginSession(Splash_Activity.this);
					startSplash(new Intent(Splash_Activity.this, Login_Activity.class));
				}
				else
				{
					startSplash(new Intent(Splash_Activity.this, HomeDashBoard_Activity.class));
				}
			}
			else
			{
				startSplash(new Intent(Splash_Activity.this, Login_Activity.class));
			}
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
			AppUtils.showExceptionDialog(Splash_Activity.this);
		}
	}

	public final void startSplash(Intent intent)
	{
		try
		{
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			// finish removes the splash from the back stack so Back does not return to it.
			finish();
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
			AppUtils.showExceptionDialog(Splash_Activity.this);
		}
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Applies the same fade when the activity is torn down.
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			AppUtils.sendExceptionMail(Splash_Activity.this, e, TAG);
		}
	}
}
