/*
 * Gives the dialog_yinsi_confirm dialog typed access to its allow, not-allow and title views. The
 * data binding library builds them through inflate, and each final field is set once.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.hkfycallshow.personality.R;

/**
 * Holds typed references to the views of dialog_yinsi_confirm; its Impl casts the mapped views
 * and passes them in.
 */
public abstract class DialogYinsiConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tvAllow;

    @NonNull
    public final ShapeTextView tvNotAllow;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The three views must be passed already cast and in field order.
     */
    protected DialogYinsiConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView tvAllow, ShapeTextView tvNotAllow, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAllow = tvAllow;
        this.tvNotAllow = tvNotAllow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogYinsiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogYinsiConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the root unattached to any parent, so the dialog must add it.
        return ViewDataBinding.<DialogYinsiConfirmBinding>inflateInternal(inflater, R.layout.dialog_yinsi_confirm, null, false, component);
    }
}
