/*
 * Exposes eight views of the dialog_set_wallpaper_type layout as final fields: an action button,
 * three LinearLayouts, an icon, two text views and a title. A subclass finds the views and passes
 * them to the protected constructor, which stores each one unchanged. The static inflate overloads
 * produce a binding of this type through inflateInternal.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.hkfycallshow.personality.R;

public abstract class DialogSetWallpaperTypeBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton actionButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in field-declaration order; _localFieldCount is the number of observables
     * the subclass watches.
     */
    protected DialogSetWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeButton actionButton, LinearLayout bottomLayout, ImageView iconImage, LinearLayout leftLayout,
            LinearLayout rightLayout, TextView primaryText, TextView secondaryText,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogSetWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSetWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToParent false, so the returned root is detached until the
        // caller adds it somewhere.
        return ViewDataBinding.<DialogSetWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_set_wallpaper_type, null, false, component);
    }
}
