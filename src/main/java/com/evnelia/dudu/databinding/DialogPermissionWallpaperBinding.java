/*
 * Publishes four views of the dialog_permission_wallpaper layout as final fields for callers to
 * reach directly. The concrete subclass locates the views and passes them to the protected
 * constructor, which only stores them. The two static inflate overloads build a detached binding
 * through inflateInternal, the shorter one supplying the default component.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.hkfycallshow.personality.R;

public abstract class DialogPermissionWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llContent;

    @NonNull
    public final LinearLayout llPhonePermission;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Receives views in field order (llContent, llPhonePermission, tvContent, tvTitle);
     * _localFieldCount says how many observables the subclass tracks.
     */
    protected DialogPermissionWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeLinearLayout llContent, LinearLayout llPhonePermission, AppCompatTextView tvContent,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llPhonePermission = llPhonePermission;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPermissionWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's process-wide default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned root is not yet in any view
        // hierarchy.
        return ViewDataBinding.<DialogPermissionWallpaperBinding>inflateInternal(inflater, R.layout.dialog_permission_wallpaper, null, false, component);
    }
}
