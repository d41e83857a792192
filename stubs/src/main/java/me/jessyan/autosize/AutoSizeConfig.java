// Replacement for AutoSize (me.jessyan.autosize): sets each created activity's density so that the
// design size from the manifest meta-data (design_width_in_dp / design_height_in_dp) fills the
// screen, by width or by height; activities in the cancel list keep the system density. It attaches
// itself to the running Application on first use.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private boolean baseOnWidth = true;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private int screenWidth;
    private int screenHeight;

    private Application application;

    /**
     * Sets itself up here from the Application that ActivityThread reports, and again whenever
     * that Application changes, so no init call is needed; AutoSize is started through its own
     * init path instead, such as its content provider.
     */
    public static AutoSizeConfig getInstance() {
        Application current = currentApplication();
        if (current != null && current != INSTANCE.application) {
            INSTANCE.init(current);
        }
        return INSTANCE;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    private void init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp");
                designHeightInDp = info.metaData.getInt("design_height_in_dp");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(application, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Only activity creation is adapted, and the initial scaled density is read once; AutoSize
     * also adapts fragments, takes per-activity sizes from CustomAdapt and refreshes that scaled
     * density when the system font scale changes.
     */
    private void adapt(Application application, Activity activity) {
        float density = initDensity;
        float scaledDensity = initScaledDensity;
        int densityDpi = initDensityDpi;
        int designSize = baseOnWidth ? designWidthInDp : designHeightInDp;
        if (!externalAdaptManager.isCancelAdapt(activity.getClass()) && designSize > 0) {
            density = (float) (baseOnWidth ? screenWidth : screenHeight) / designSize;
            scaledDensity = density * (initScaledDensity / initDensity);
            densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        for (DisplayMetrics metrics : new DisplayMetrics[]{
                activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
    }
}
