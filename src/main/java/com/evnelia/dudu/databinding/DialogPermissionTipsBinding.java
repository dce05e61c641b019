/*
 * Gives callers five views of the dialog_permission_tips layout, two LinearLayouts among them,
 * through final fields. It also provides static inflate factories returning this binding type. The
 * concrete subclass finds the views and hands them to the protected constructor, which stores each
 * one in its field. The one-argument inflate delegates to the deprecated two-argument form, which
 * calls inflateInternal.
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

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llContent;

    @NonNull
    public final LinearLayout llPhonePermission;

    @NonNull
    public final LinearLayout llStorePermission;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameters are in field-declaration order, so llStorePermission arrives third even
     * though its slot in the subclass mapping is 5.
     */
    protected DialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeLinearLayout llContent, LinearLayout llPhonePermission, LinearLayout llStorePermission,
            AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llPhonePermission = llPhonePermission;
        this.llStorePermission = llStorePermission;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component that DataBindingUtil holds for the process.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns an unattached root, leaving its
        // placement to the caller.
        return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_tips, null, false, component);
    }
}
