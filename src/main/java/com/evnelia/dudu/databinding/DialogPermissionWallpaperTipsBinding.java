/*
 * Exposes two views of the dialog_permission_wallpaper_tips layout as final fields. It also offers
 * static factories that inflate that layout into this binding type. A subclass finds the views and
 * passes them to the protected constructor for storage.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.hkfycallshow.personality.R;

public abstract class DialogPermissionWallpaperTipsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llContent;

    @NonNull
    public final LinearLayout llStorePermissionWallpaper;

    /**
     * Takes the content container and the store-permission row in field order; _localFieldCount is
     * the number of observables the subclass watches.
     */
    protected DialogPermissionWallpaperTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeLinearLayout llContent, LinearLayout llStorePermissionWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llStorePermissionWallpaper = llStorePermissionWallpaper;
    }

    @NonNull
    public static DialogPermissionWallpaperTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionWallpaperTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller receives a root that is not
        // yet placed in a hierarchy.
        return ViewDataBinding.<DialogPermissionWallpaperTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_wallpaper_tips, null, false, component);
    }
}
