/*
 * Holds the views of a FrameLayout-rooted dialog layout and tracks whether a rebind is pending;
 * the layout has no variables or expressions, so a rebind only clears a flag. The public
 * constructor gathers the views into a five-slot array through mapBindings and sViewsWithIds. The
 * private constructor passes slots 1 to 4 to the superclass fields and keeps slot 0 as the root.
 * It ends with invalidateAll, which sets mDirtyFlags and requests a rebind; executeBindings later
 * clears the flag, and hasPendingBindings reports it in between.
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

public class DialogPermissionContactShowBindingImpl extends DialogPermissionContactShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array, and these slot numbers decide which
        // array index holds which view.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_phone_permission, 2);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_title, 3);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_content, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPermissionContactShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is slot 0 for the root plus the four ids in sViewsWithIds; sIncludes is null
        // because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPermissionContactShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Arguments follow the superclass parameter
        // order, not slot order: tvContent, in slot 4, is passed before tvTitle, in slot 3.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has located the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs on the rebind it requests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used, because nothing else is tracked.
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
            // Nothing is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever marks the binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is assigned after the superclass constructor returns. invalidateAll
     * in the constructor body then replaces it with 1, and both values count as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
