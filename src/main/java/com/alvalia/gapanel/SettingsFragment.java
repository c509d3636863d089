package com.alvalia.gapanel;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

/**
 * Página de preferencias de la aplicación.
 */
public class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Refresca el listado de parámetros.
     */
    private void refreshSummaries() {
        // Muestra los valores actuales en los enlaces
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_FSX_LOCALPORT));
        // All host and port summaries are refreshed on resume, because changes made while paused
        // reach no listener.
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_FSX_REMOTEHOST));
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_FSX_REMOTEPORT));
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_X10_LOCALPORT));
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_X10_REMOTEHOST));
        updateSummary(this.getResources().getString(R.string.SETTING_SIM_X10_REMOTEPORT));
    }

    /**
     * Actualiza el texto del enlace desde las propiedades.
     *
     * @param key La clave de la propiedad que ha cambiado.
     */
    private void updateSummary(final String key) {
        // findPreference() returns null for unknown keys. instanceof is then false, and the key is
        // ignored like any non-text preference.
        final Preference pref = findPreference(key);
        if (pref instanceof EditTextPreference) {
            EditTextPreference editTextPref = (EditTextPreference) pref;
            // The summary shows the stored text, which may be null when nothing is set.
            pref.setSummary(editTextPref.getText());
        }
    }

    /**
     * Throws NameNotFoundException if the package manager cannot find this package.
     */
    private String getAppVersionName() throws PackageManager.NameNotFoundException {
        return this.getActivity().getApplicationContext().getPackageManager().getPackageInfo
                (this.getActivity().getApplicationContext().getPackageName(), 0).versionName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mostra la página actual.
        this.addPreferencesFromResource(R.xml.preferences);

        // Pone la versión de app
        final Preference customPref = findPreference("appVersion");

        try {
            customPref.setSummary(getAppVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version line is left blank instead of breaking the page.
            customPref.setSummary("");
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered here and registered again in onResume(), so changes are only heard while
        // the page is visible.
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresca las líneas con preferencias.
        refreshSummaries();
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Fires for any key. updateSummary() updates only text fields.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
        // Когда какое-то значения preference изменилось, обновляет её в подписи
        updateSummary(key);
    }
}
