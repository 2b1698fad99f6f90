package app.module.core.ui.base;

import com.blankj.utilcode.util.AppUtils;

/**
 * App-wide settings; the version name is read from the package.
 */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * Read once, when INSTANCE is created at class load, and fixed for the life of the process.
     */
    public String versionName = AppUtils.getAppVersionName();

    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
