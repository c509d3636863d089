/*
 * Handles the accept button of EulaDialog by storing true under the dialog's EULA key in its
 * preferences, then closing the dialog.
 */
package com.alvalia.common2;

import android.content.DialogInterface;
import android.content.SharedPreferences;

 class EulaAcceptListener implements DialogInterface.OnClickListener {
   final EulaDialog owner;

    EulaAcceptListener( EulaDialog _owner) {
      owner = _owner;
   }

  @Override
    public void onClick(DialogInterface dialogInterface, int i) {
       SharedPreferences.Editor edit = owner.prefs.edit();
       edit.putBoolean(owner.eulaKey, true);

       // commit writes the flag before returning.
       edit.commit();
       dialogInterface.dismiss();
    }
 }
