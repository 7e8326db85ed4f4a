/*
 * Keeps a static reference to the one Application object, set in its constructor, so getInstance()
 * returns it to code such as MainActivity, which reads billingHelper when building its billing
 * field. onCreate sets up the ads settings object under a lock, and only while its b field is
 * still null.
 */
package com.mivitix.craquenetosounds;

import android.os.RemoteException;

import com.google.android.gms.internal.aib;
import com.google.android.gms.internal.aig;
import com.google.android.gms.internal.aik;
import com.google.android.gms.internal.aki;
import com.google.android.gms.internal.akj;
import com.google.android.gms.internal.ji;

import org.a.a.a.f;

public class Application extends android.app.Application {
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    /**
     * Built during construction. MainActivity's field initializer reads it through getInstance(),
     * which works because the Application is constructed before any activity.
     */
    final f billingHelper = new f(this, new f.c() {
        @Override
        public final String a() {
            return "YOUR_BASE64_PUBLIC_KEY";
        }
    });

    public Application() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String appId = getResources().getString(R.string.admob_app_id);
        aki settingManager = aki.a();
        synchronized (aki.a) {
            if (settingManager.b == null) {
                try {
                    aib provider = aik.b();
                    settingManager.b = aib.a(this, false, new aig(provider, this));
                    settingManager.b.a();
                    if (appId != null) {
                        settingManager.b.a(appId, com.google.android.gms.a.c.a(new akj(settingManager, this)));
                    }
                } catch (RemoteException e) {
                    ji.c("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
