/*
 * Pairs an installed app's ApplicationInfo with a selection flag that starts false, so a list can
 * track which apps were picked. Both values can be changed through setters.
 */
package com.melsaren.transferfile.model;

import android.content.pm.ApplicationInfo;

public class AppModel {
    private ApplicationInfo appInfo;
    private boolean isSelected = false;

    public AppModel(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
