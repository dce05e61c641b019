/*
 * Builds the binding for the wallpaper permission dialog, a FrameLayout root with four named views
 * and no bound expressions. mapBindings collects the views into five slots by the ids in
 * sViewsWithIds. The private constructor casts slots 1 to 4 to the superclass types and keeps slot
 * 0 as mboundView0. The final invalidateAll sets mDirtyFlags and requests a rebind.
 * executeBindings only clears that flag, so hasPendingBindings turns false after the first rebind.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.hkfycallshow.personality.R;

public class DialogPermissionWallpaperBindingImpl extends DialogPermissionWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title and tv_content use com.cssq.ad.R ids, and the others use this app's R. Each
        // id's number is its array index.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_phone_permission, 2);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_title, 3);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_content, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPermissionWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus four mapped ids; no included layouts exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPermissionWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slot 4 (tv_content) is passed before slot 3 (tv_title) to match
        // the superclass parameters.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the requested rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps no value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed objects.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view updates, so it just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones initially, then overwritten with 1 by invalidateAll in the constructor; either
     * counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
