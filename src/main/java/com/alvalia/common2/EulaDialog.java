/*
 * Shows a licence prompt titled with the app name and version, and remembers acceptance in the
 * default shared preferences under a key taken from string resources. Accept stores the flag
 * through EulaAcceptListener; decline finishes the activity through EulaDeclineListener.
 */
package com.alvalia.common2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.alvalia.gapanel.R;

public class EulaDialog {
   Activity activity;
   String eulaKey;
   SharedPreferences prefs;
   private boolean accepted;

   public EulaDialog(Activity mcontext) {
      this.activity = mcontext;
      eulaKey = activity.getResources().getString(R.string.SETTING_EULA);
      prefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
      // Read once here; the accept listener writes the preference but not this field, so
      // isAccepted stays false on this instance after the user accepts.
      accepted = prefs.getBoolean(eulaKey, false);
   }

   private PackageInfo getPackageInfo2() {
      PackageInfo pi = null;
      try {
         pi = activity.getPackageManager().getPackageInfo(
            activity.getPackageName(),
            PackageManager.GET_ACTIVITIES);
      } catch (PackageManager.NameNotFoundException e) {
         // If the lookup fails, the stack trace is printed and null is returned.
         e.printStackTrace();
      }
      return pi;
   }

   public boolean isAccepted() {
      return accepted;
   }

   public void showDialog() {
      PackageInfo versionInfo = getPackageInfo2();

      // Show the Eula
      String title = activity.getString(R.string.app_name) + " v"
         + versionInfo.versionName;

      String message = activity.getString(R.string.eula_string);

      // Not cancelable, so the back key cannot dismiss the dialog without a choice.
      AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(
         title).setMessage(message).setCancelable(false)
         .setPositiveButton(R.string.accept, new EulaAcceptListener(this))
         .setNegativeButton(R.string.cancel, new EulaDeclineListener(this));

      builder.create().show();
   }
}
