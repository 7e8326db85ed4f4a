package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Stand-in for the bottom sheet's IntentPickerSheetView: lists the apps that take the intent. */
public class a_2 extends b {
    public a_2(Context context, Intent intent, String title, e listener) {
        super(context, title);
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            ActivityInfo activity = info.activityInfo;
            // Apps appear as plain label rows, without the icon grid of the library's picker.
            a(info.loadLabel(packageManager), view -> listener.a(new a_3(new ComponentName(activity.packageName, activity.name))));
        }
    }

    public static class a_3 {
        public final ComponentName c;

        a_3(ComponentName component) {
            this.c = component;
        }
    }

    public interface e {
        void a(a_3 picked);
    }
}
