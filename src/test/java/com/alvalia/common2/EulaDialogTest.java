package com.alvalia.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EulaDialogTest {

   private AlertDialog show(Activity activity) {
      EulaDialog eula = new EulaDialog(activity);
      assertFalse(eula.isAccepted());
      eula.showDialog();
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      return dialog;
   }

   @Test
   public void firstStartShowsTheLicenceAndAcceptIsRemembered() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      AlertDialog dialog = show(activity);
      assertEquals("GA Panel v1.0", Shadows.shadowOf(dialog).getTitle().toString());

      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();

      assertFalse(dialog.isShowing());
      assertTrue(new EulaDialog(activity).isAccepted());
      assertFalse(activity.isFinishing());
   }

   @Test
   public void cancelClosesTheAppAndStoresNothing() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      show(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      ShadowLooper.idleMainLooper();

      assertTrue(activity.isFinishing());
      assertFalse(new EulaDialog(activity).isAccepted());
   }
}
