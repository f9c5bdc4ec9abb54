package com.melsaren.transferfile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// layout-sw330dp/activity_main holds the same views as layout-sw320dp/activity_main, so its binding is the same.
public class ActivityMainBindingSw330dpImpl extends ActivityMainBindingSw320dpImpl  {

    /**
     * Uses the sw320dp view ids, slot numbers and casts unchanged.
     */
    public ActivityMainBindingSw330dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
