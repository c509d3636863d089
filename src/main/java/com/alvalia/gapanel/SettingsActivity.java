/*
 * Activity whose only job is to place a SettingsFragment as its whole content when it is first
 * created.
 */
package com.alvalia.gapanel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pantalla de ajustes: hospeda SettingsFragment. MainActivity starts it with request code 12345
 * and reloads the settings when it returns.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // Replacing into android.R.id.content makes the fragment fill the activity's root view
            // without a layout of its own.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
