/*
 * Lets the call-type dialog reach its nine views by type. inflate has the data binding library
 * build dialog_set_call_type and its generated subclass, which passes the views it found to the
 * constructor here. Callers then set text and listeners through these final fields, none of which
 * is reassigned.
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

/**
 * Holds typed references to the views of dialog_set_call_type; its Impl casts the mapped views
 * and passes them in.
 */
public abstract class DialogSetCallTypeBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton btCommit;

    @NonNull
    public final LinearLayout flNickName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRing;

    @NonNull
    public final LinearLayout llCrbt;

    @NonNull
    public final LinearLayout llRing;

    @NonNull
    public final TextView tvCrbt;

    @NonNull
    public final TextView tvRing;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Views arrive in the fields' declared order, so a subclass that swaps two arguments of the
     * same type, such as tvCrbt and tvRing, still compiles but fills each field with the other
     * view.
     */
    protected DialogSetCallTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeButton btCommit, LinearLayout flNickName, ImageView ivClose, ImageView ivRing, LinearLayout llCrbt, LinearLayout llRing, TextView tvCrbt, TextView tvRing, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCommit = btCommit;
        this.flNickName = flNickName;
        this.ivClose = ivClose;
        this.ivRing = ivRing;
        this.llCrbt = llCrbt;
        this.llRing = llRing;
        this.tvCrbt = tvCrbt;
        this.tvRing = tvRing;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSetCallTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSetCallTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view to its
        // dialog itself.
        return ViewDataBinding.<DialogSetCallTypeBinding>inflateInternal(inflater, R.layout.dialog_set_call_type, null, false, component);
    }
}
