/*
 * Wraps the default shared preferences and turns each key from a string resource id, so callers
 * pass ids rather than key strings. Reads go straight to the preferences; writes go to one editor
 * that beginEdit opens and commitEdit applies.
 */
package com.alvalia.common2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
   private final SharedPreferences prefs;
   private Context context;
   private SharedPreferences.Editor edit;

   public PreferenceStore(Context ctx) {
      context = ctx;
      prefs = PreferenceManager.getDefaultSharedPreferences(context);
   }

   private String resString(int id) {
      return context.getResources().getString(id);
   }

   public String getStringPref(int id, String defaultValue) {
      return prefs.getString(resString(id), defaultValue);
   }

   public void beginEdit() {
      // Must come before any put call; until then edit is null and a put throws
      // NullPointerException.
      edit = prefs.edit();

   }

   public void putIntPref(int id, int value) {
      edit.putInt(resString(id), value);
   }

   public void putLongPref(int id, long value) {
      edit.putLong(resString(id), value);
   }

   public void putBoolPref(int id, boolean value) {
      edit.putBoolean(resString(id), value);
   }

   public int getIntPref(int key, int defaultValue) {
      return prefs.getInt(resString(key), defaultValue);
   }

   public long getLongPref(int key, long defaultValue) {
      return prefs.getLong(resString(key), defaultValue);
   }

   public void commitEdit() {
      // apply updates memory at once and writes to disk in the background; the editor stays open,
      // so later puts reuse it until beginEdit replaces it.
      edit.apply();
   }

   public String getStringWithDefaultRes(int key, int defaultKey) {
      return prefs.getString(resString(key), resString(defaultKey));
   }

   public boolean getBoolPref(int key, boolean defaultValue) {
      return prefs.getBoolean(resString(key), defaultValue);
   }
}
