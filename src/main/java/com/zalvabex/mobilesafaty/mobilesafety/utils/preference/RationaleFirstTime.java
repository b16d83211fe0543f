/*
 * Remembers which string keys have been marked, storing them as true booleans in a private
 * SharedPreferences file named from the package name, through a shared instance made from the
 * application context on the first get().
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvabex.mobilesafaty.mobilesafety.App;

public class RationaleFirstTime
{
    private static RationaleFirstTime sInstance;
    public static final RationaleFirstTime get(){
        if(sInstance == null){
            sInstance = new RationaleFirstTime(App.getContext());
        }
        return sInstance;
    }

    private final SharedPreferences mPreferences;

    public RationaleFirstTime(Context context)
    {
        mPreferences = context.getSharedPreferences(context.getPackageName() + "_first_rationale", Context.MODE_PRIVATE);
    }

    public void add(String... args){
        for(String ar : args){
            // Each key is committed synchronously in its own edit.
            mPreferences.edit().putBoolean(ar, true).commit();
        }
    }

    public boolean isExists(String key){
        // Keys never added read as false.
        return mPreferences.getBoolean(key, false);
    }

    public void clear() {
        // Removes every key, written asynchronously.
        mPreferences.edit().clear().apply();
    }
}
