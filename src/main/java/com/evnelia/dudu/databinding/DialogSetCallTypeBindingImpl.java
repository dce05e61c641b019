/*
 * Binds a dialog whose root is a ShapeConstraintLayout with nine named views: a title, two option
 * rows each holding text, one with an icon, a commit button and a close icon. mapBindings fills a
 * ten-slot array using sViewsWithIds. The private constructor casts slots 1 to 9 into the
 * superclass in that class's parameter order and keeps slot 0 as the root, then calls
 * invalidateAll. The layout has no variables or expressions, so executeBindings only clears
 * mDirtyFlags, and hasPendingBindings reports the flag.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.cssq.base.R;

public class DialogSetCallTypeBindingImpl extends DialogSetCallTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle takes its id from com.cssq.base.R, the R imported here, while the others are
        // fully qualified app ids. Each number is the view's index in the bindings array.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.flNickName, 2);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.ll_ring, 3);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.iv_ring, 4);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_ring, 5);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.ll_crbt, 6);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_crbt, 7);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.btCommit, 8);
        sViewsWithIds.put(com.hkfycallshow.personality.R.id.ivClose, 9);
    }
    @NonNull
    private final ShapeConstraintLayout mboundView0;

    public DialogSetCallTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSetCallTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. btCommit (slot 8) is
        // passed first, flNickName (slot 2) second, ivClose (slot 9) third, and tvTitle (slot 1)
        // last.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[8]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        // Clears the root's tag once it has served the mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single bit because nothing else is tracked.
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
            // No variable exists to set, yet true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable is registered.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins at all ones after the superclass constructor returns, then invalidateAll sets it to
     * 1; both count as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
