/*
 * Application subclass adding nothing beyond QuickSdkApplication's own startup.
 */
package com.gallazo.jihuo;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication  {

	
	@Override
    public void onCreate() {
        super.onCreate();
    }
}
