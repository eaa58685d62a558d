/*
 * Saves and reads strings in the private SharedPreferences file "JIHUO". JiHuoSDK uses it to keep
 * per-role party names and creation times across runs.
 */
package com.gallazo.jihuo;

import android.app.Activity;
import android.content.SharedPreferences;

public class JiHuoTools {
	
	//保存sharedpreference
	public static void SaveSharedPreference(Activity ac,String key, String value) {
		
		SharedPreferences sharedPreferences = ac.getSharedPreferences("JIHUO", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器  
		editor.putString(key, value); 
		// commit writes before returning.
		editor.commit();
	}
	//读取sharedpreference
	public static String GetSharedPreference(Activity ac,String key,String defaultValue) 
	{
		SharedPreferences sharedPreferences = ac.getSharedPreferences("JIHUO", Activity.MODE_PRIVATE);
		// JiHuoSDK passes "0" as defaultValue to detect absent keys.
		return sharedPreferences.getString(key, defaultValue);
	}
}
