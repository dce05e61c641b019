/*
 * Gives the permission dialog typed access to its four views. A caller runs inflate, the data
 * binding library builds the layout and its binding subclass, and the caller then reads the final
 * fields. Each field is set once in the constructor, so it points at the same view for the
 * binding's whole life.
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

/**
 * Holds typed references to the views of dialog_permission_contact_show; its Impl casts the mapped views
 * and passes them in.
 */
public abstract class DialogPermissionContactShowBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llContent;

    @NonNull
    public final LinearLayout llPhonePermission;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * _localFieldCount is how many observable fields the superclass watches; each view argument
     * must already be cast to its field's type.
     */
    protected DialogPermissionContactShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeLinearLayout llContent, LinearLayout llPhonePermission, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llPhonePermission = llPhonePermission;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPermissionContactShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument form with the app's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionContactShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns the root unattached and without LayoutParams
        // from its XML, so the dialog that shows it decides its size.
        return ViewDataBinding.<DialogPermissionContactShowBinding>inflateInternal(inflater, R.layout.dialog_permission_contact_show, null, false, component);
    }
}
