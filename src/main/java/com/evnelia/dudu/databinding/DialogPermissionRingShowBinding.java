/*
 * Exposes four views of the dialog_permission_ring_show layout as final fields, plus static
 * factories that inflate that layout into a binding. A subclass passes the already-located views
 * through the protected constructor, which stores them. Both inflate overloads end in
 * inflateInternal.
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

public abstract class DialogPermissionRingShowBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llContent;

    @NonNull
    public final LinearLayout llPhonePermission;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; each view argument
     * is stored unchanged in the matching field.
     */
    protected DialogPermissionRingShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeLinearLayout llContent, LinearLayout llPhonePermission, AppCompatTextView tvContent,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llPhonePermission = llPhonePermission;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPermissionRingShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionRingShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the binding's root comes back
        // detached and the caller places it.
        return ViewDataBinding.<DialogPermissionRingShowBinding>inflateInternal(inflater, R.layout.dialog_permission_ring_show, null, false, component);
    }
}
