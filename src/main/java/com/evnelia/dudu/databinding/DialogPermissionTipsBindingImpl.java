/*
 * Maps the permission tips layout, a FrameLayout root with five named views, into its binding, and
 * keeps a dirty flag for rebinding. mapBindings fills a six-slot array guided by sViewsWithIds.
 * The private constructor casts slots 1 to 5 into superclass fields in that class's parameter
 * order, keeps slot 0 as the root, and calls invalidateAll. With no variables or expressions in
 * the layout, each rebind reduces to clearing mDirtyFlags in executeBindings. hasPendingBindings
 * reports whether that has happened yet.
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

public class DialogPermissionTipsBindingImpl extends DialogPermissionTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_phone_permission, 2);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_title, 3);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_content, 4);
        // ll_store_permission is the one extra id compared with the four-view dialogs, which is
        // why the array grows to six slots.
        sViewsWithIds.put(R.id.ll_store_permission, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: bindings[5] (ll_store_permission) is passed
        // third, after bindings[2], and bindings[4] (tv_content) precedes bindings[3] (tv_title).
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's tag after the mapping pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and any nonzero value is read as pending.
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
            // Ignores the variable and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can request a rebind this way.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones after the superclass constructor returns, then reduced to 1 by the
     * constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
