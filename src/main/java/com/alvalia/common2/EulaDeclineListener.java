package com.alvalia.common2;

import android.content.DialogInterface;

 /**
  * Declining ends the activity without writing the preference.
  */
 class EulaDeclineListener implements DialogInterface.OnClickListener {
   final EulaDialog owner;

    EulaDeclineListener( EulaDialog _owner) {
      owner = _owner;
   }

   @Override
    public void onClick(DialogInterface dialogInterface,
       int i) {
       // Close the activity as they have declined the EULA
       owner.activity.finish();

    }
 }
