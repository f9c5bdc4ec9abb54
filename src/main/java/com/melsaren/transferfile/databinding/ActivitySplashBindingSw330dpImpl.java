package com.melsaren.transferfile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// layout-sw330dp/activity_splash holds the same views as layout-sw320dp/activity_splash, so its binding is the same.
public class ActivitySplashBindingSw330dpImpl extends ActivitySplashBindingSw320dpImpl  {

    /**
     * Passes straight through, so the sw330dp binding behaves exactly like the sw320dp one.
     */
    public ActivitySplashBindingSw330dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
