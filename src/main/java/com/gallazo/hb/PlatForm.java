/*
 * Routes static calls from the Unity side to one of several channel SDKs, chosen by the code held
 * in mChannel. Each method switches on that code and passes its arguments unchanged to the
 * matching SDK class. A code with no case, or a case with an empty body, makes the call do
 * nothing. Login, exit and logout post their work to the UI thread of UnityPlayer.currentActivity.
 * The other methods call the SDK directly on whatever thread invoked them.
 */
package com.gallazo.hb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.Log;

import com.gallazo.jihuo.JiHuoSDK;
import com.gallazo.taptapsdk.TapTapSDK;
import com.gallazo.xunyusdk.XunYuSDK;
import com.unity3d.player.UnityPlayer;
import com.zzh.tianfang.TianFangSDK;

public class PlatForm {


	/**
	 * Nothing in this class assigns this code after startup, so with 36 every switch takes the Ji
	 * Huo branch. Changing it reroutes every method at once, and it must match a case label for
	 * anything to happen.
	 */
	static int mChannel = 36;




	/**
	 * The -1 branch is the only place TianFangSDK is used, so that channel gets setup here and no
	 * login, pay or lifecycle forwarding.
	 */
	public static void HB_Init(Activity unityAty)
	{
		switch(mChannel)
		{
		case -1:
			TianFangSDK.Init(unityAty);
		break;
		
		case 18: // TapTap
			TapTapSDK.Init(unityAty);
			break;
		
		case 36: // Ji Huo
			JiHuoSDK.Init(unityAty);
			break;
		
		case 41: // XunYu
			XunYuSDK.Init(unityAty);
			break;	
		}
	}

	/**
	 * Kept in a static field because the Runnable reads it later on the UI thread. A second
	 * HB_Login before the first Runnable runs overwrites it, so both Runnables then send the later
	 * string.
	 */
	static String mLoginParam;
	public static void HB_Login(String str)
	{
		mLoginParam = str;
		// Going through runOnUiThread puts the SDK login on the main thread. If the caller is
		// already on that thread, Android runs it at once instead of queuing it.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{      
			@Override
			public void run() 
			{
				switch(mChannel)
				{
				case -1:
					break;
					
				case 18: // TapTap
					break;
				
				case 36: // Ji Huo
					JiHuoSDK.Login(mLoginParam);
					break;
				
				case 41: // XunYu
					XunYuSDK.Login(mLoginParam);
					break;	
				}
			}          
		}); 
	}


	public static void HB_Exit()
	{
		System.out.println("HB_Exit");
		// Only channel 36 forwards exit; channel 41 has no case, so for it this posts a Runnable
		// that does nothing.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{      
			@Override
			public void run() 
			{
				switch(mChannel)
				{
				case -1:
					break;
					
				case 18: // TapTap
					break;
				
				case 36: // Ji Huo
					JiHuoSDK.Exit();
					break;
				}
			}          
		}); 

	}



	public static void onConfigurationChanged(Configuration newConfig)
	{

		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo 
			break;
		}
	}


	public static void onBackPressed(){
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo
			break;
		}
	}

	public static void HB_Resume() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;

		case 18: // TapTap
			break;

		case 36: // Ji Huo
			JiHuoSDK.onResume();
			break;
		}
	}   



	public static void HB_Stop() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo
			JiHuoSDK.onStop();
			break;
			
		case 41: // XunYu 
			XunYuSDK.onStop();
			break;
		}
	}  



	public static void HB_Restart() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;
		case 18: // TapTap
			break;
		case 36: // Ji Huo
			JiHuoSDK.onRestart();
			break;
		}
	}  

	public static void HB_Pause() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo 
			JiHuoSDK.onPause();
			break;
		}
	}  


	public static void HB_Destroy() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo
			JiHuoSDK.onDestroy();
			break;

		case 41: // XunYu
			XunYuSDK.onDestroy();
			break;
		}
	}

	public static void HB_Pause(boolean isInit){

	}


	/**
	 * Channels 36 and 41 receive the request code, result code and Intent untouched. Any other
	 * code drops the result.
	 */
	public static void ActivityResult(int requestCode, int resultCode, Intent data) 
	{
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
		
		case 36: // Ji Huo
			JiHuoSDK.onActivityResult(requestCode, resultCode, data);		
			break;
		case 41:
			XunYuSDK.onActivityResult(requestCode, resultCode, data);	
			break;
		}
	}


	public static void onNewIntent(Intent intent){
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			break;
			
		
		case 36: // Ji Huo
			JiHuoSDK.onNewIntent(intent);		
			break;
		}
	}

	public static void onStart() 
	{ 
		switch(mChannel)
		{
		case -1:
			break;
		case 18: // TapTap
			break;

		case 36: // Ji Huo
			JiHuoSDK.onStart();
			break;
			
		case 41: // XunYu
			XunYuSDK.onStart();
			break;
		}
	}
	
	public static void HB_LinkAccount(String ShowUI){
		
	}

	/**
	 * Only channel 18 handles special events, so with the current code 36 this does nothing.
	 */
	public static void HB_DoSpecialEvent(String DianCode)
	{
		switch(mChannel)
		{
		case -1:
			break;
			
		case 18: // TapTap
			TapTapSDK.DoSpecialEvent(DianCode);
			break;
		

		}
	}

	public static void SharePhoto(String appLinkURL,String base64isPIC){
		
	}

	/**
	 * There is no case for 36 or -1, so with the current channel no share happens.
	 */
	public static void Share(String message,String appLinkURL,String base64isPIC,String action){
		switch(mChannel)
		{
		case 18: // TapTap
			TapTapSDK.Share(message, appLinkURL, base64isPIC, action);
			break;
		case 41: // XunYu
			XunYuSDK.FBShare(message, appLinkURL, base64isPIC, action);
			break;
		}
	}

	public static void Hb_Invite(String appLinkURL,String action){
		Log.d("Invite", "appLinkURL"+appLinkURL+",");
		switch(mChannel)
		{
		case 41: // XunYu
			XunYuSDK.FBInvite(appLinkURL, action);
			break;
		}
	}

	public static void HB_OnClickBtn(int hashCode)
	{
		switch(mChannel)
		{


		}
	}

	/**
	 * Always returns null, because no case assigns returnValue.
	 */
	public static String HB_GetBtnText()
	{
		String returnValue = null;
		switch(mChannel)
		{
		case -1:

			break;
		case 18: // taptap


			break;
		}
		return returnValue;
	}

	/**
	 * The five values go unchanged to the Ji Huo or XunYu SDK; other channels ignore them.
	 */
	public static void SetRoleData(final int type,final  String roleId,final String roleName, final String grade,final  String balance)
	{
		switch(mChannel)
		{
		case 36: 
				JiHuoSDK.SetRoleData(type, roleId, roleName, grade, balance);
			break;
			
		case 41:
			XunYuSDK.SetRoleData(type, roleId, roleName, grade, balance);
			break;
		}
	}

	/**
	 * Posted to the UI thread like login, and forwarded for both 36 and 41.
	 */
	public static void HB_LoginOut()
	{
		System.out.println("HB_LoginOut");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{      
			@Override
			public void run() 
			{
				switch(mChannel)
				{
				case -1:
					break;
				case 18: // TapTap
					break;
				case 36: // Ji Huo
					JiHuoSDK.Logout();
					break;
				case 41: // XunYu
					XunYuSDK.Logout();
					break;
				}
			}          
		}); 

	}

	/**
	 * Unlike login, payment calls the SDK on the caller's thread, passing the float amount and
	 * order strings as given. Channel -1 has no case.
	 */
	public static void HB_Pay(final float money,final String productId,final String productname,final String productdec,final String order,final String KeyValue)
	{
		switch(mChannel)
		{
		case 18:  //taptap
			TapTapSDK.Pay(money, productId, productname, productdec, order, KeyValue);
			break;
		case 36:  //JiHuo
			JiHuoSDK.Pay(money, productId, productname, productdec, order, KeyValue);
			break;
		case 41:  //XunYu
			XunYuSDK.Pay(money, productId, productname, productdec, order, KeyValue);
			break;
		}
	}
	
	/**
	 * Only channel 41 receives permission results; for other channels the arrays are not read.
	 */
	public static void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults){
		switch(mChannel)
		{
		case 41: // XunYu
			XunYuSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
		
	}

	public static void SetEvent(String askcode,String selectcode){

		switch(mChannel)
		{
		case 41: // XunYu
			XunYuSDK.SetEvent(askcode, selectcode);
			break;
		}
	}

}
