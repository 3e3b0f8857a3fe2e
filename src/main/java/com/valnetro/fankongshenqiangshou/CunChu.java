/*
 * Stores and loads int values by key in one private SharedPreferences file named by SHAPENAME.
 */
package com.valnetro.fankongshenqiangshou;

import android.app.Activity;
import android.content.SharedPreferences;

public class CunChu
{
	public static final String SHAPENAME = "GAOYUANYUAN";

	public static int getPreference(Activity act, String accessKey)
	{
		SharedPreferences mSharedPreferences;
		mSharedPreferences = act.getSharedPreferences(SHAPENAME, Activity.MODE_PRIVATE);
		// A missing key reads as 0, so an unset key and a stored zero look alike.
		return mSharedPreferences.getInt(accessKey, 0);
	}

	public static void setPreference(Activity act, String accessKey, int accessValue)
	{
		SharedPreferences mSharedPreferences;
		SharedPreferences.Editor mEditor;
		mSharedPreferences = act.getSharedPreferences(SHAPENAME, Activity.MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
		mEditor.putInt(accessKey, accessValue);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		mEditor.commit();
	}

}
