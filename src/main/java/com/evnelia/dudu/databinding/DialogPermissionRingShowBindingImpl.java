/*
 * Binds the ring dialog layout's root FrameLayout and four named views, with no variables or
 * expressions to evaluate. The public constructor runs mapBindings over five slots, using
 * sViewsWithIds to decide each view's slot, then the private constructor casts slots 1 to 4 into
 * the superclass fields. It finishes by calling invalidateAll. That call sets mDirtyFlags to 1 and
 * requests a rebind, and executeBindings then only resets the flag. hasPendingBindings reads the
 * flag under the same lock.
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

public class DialogPermissionRingShowBindingImpl extends DialogPermissionRingShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes later read from the bindings array; tv_title and
        // tv_content are looked up with ids from com.cssq.ad.R.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_phone_permission, 2);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_title, 3);
        sViewsWithIds.put(com.cssq.ad.R.id.tv_content, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogPermissionRingShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPermissionRingShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The view arguments follow the superclass parameter order, so
        // bindings[4], the tv_content view, comes before bindings[3], the tv_title view.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Resets the root's tag after mapping, leaving it unused by the binding.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit is enough to make hasPendingBindings true until the next
                // executeBindings.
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
            // Accepts any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is nothing observed to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag under the lock is all a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all bits set; the constructor's invalidateAll then lowers it to 1, and both are
     * nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
