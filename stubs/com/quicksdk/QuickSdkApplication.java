package com.quicksdk;

import android.app.Application;

/** Stand-in for QuickSDK's Application: the stand-in needs no startup work of its own. */
public class QuickSdkApplication extends Application {
}
