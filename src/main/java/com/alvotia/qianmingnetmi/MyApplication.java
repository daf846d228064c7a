/*
 * Sets up process-wide state when the app starts: it stores the application context for static
 * access and starts both ad SDKs, but only once the user has accepted the agreement.
 */
package com.alvotia.qianmingnetmi;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.managers.GDTAdSdk;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static Context appContext;


    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        SharedPreferences prefs = getSharedPreferences("user_info_xz", Context.MODE_PRIVATE);
        // The Is_Agree_Agreement flag lives in the same user_info_xz file that MainActivity uses;
        // until it is set, no ad SDK is initialized when the process starts.
        if (prefs.getBoolean("Is_Agree_Agreement",false)){
            AdManagerHolder.init(appContext);
            GDTAdSdk.initWithoutStart(getAppContext(), "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailed(Exception e) {

                }
            });
        }
    }
}
