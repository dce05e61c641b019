/*
 * Binds the wallpaper tips layout: a FrameLayout root with two named views and no variables or
 * expressions. mapBindings fills a three-slot array from sViewsWithIds. The private constructor
 * hands slots 1 and 2 to the superclass fields, keeps slot 0 as the root, and calls invalidateAll
 * to set mDirtyFlags and request a rebind. executeBindings only clears the flag, which is what
 * hasPendingBindings reads.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.hkfycallshow.personality.R;

public class DialogPermissionWallpaperTipsBindingImpl extends DialogPermissionWallpaperTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        // Only two ids are mapped, so slots run from 1 to 2 with the root in slot 0.
        sViewsWithIds.put(R.id.ll_store_permission_wallpaper, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPermissionWallpaperTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPermissionWallpaperTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; here the slot order and the superclass parameter order coincide.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after the views are found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set.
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
            // Stores nothing and reports success for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Assigned all ones once the superclass constructor returns, then set to 1 by invalidateAll;
     * both are nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
