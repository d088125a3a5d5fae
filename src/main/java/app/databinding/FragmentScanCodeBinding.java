/*
 * Binds the QR-code sharing fragment layout, giving direct references to its close icon, share
 * image and download text. The layout has no variables or observed fields, so invalidating only
 * sets a flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class FragmentScanCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views with ids to slots 1 to 3. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_Scan, 1);
        sViewsWithIds.put(R.id.iv_share_qr, 2);
        sViewsWithIds.put(R.id.btn_download_qr, 3);
    }

    public final ImageView ivCloseScan;
    public final ImageView ivShareQr;
    public final TextView btnDownloadQr;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first, so the binding counts as pending until executed.
     */
    private long mDirtyFlags = -1L;

    public FragmentScanCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentScanCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says that this binding has no observable local fields.
        super(bindingComponent, root, 0);
        this.ivCloseScan = (ImageView) bindings[1];
        this.ivShareQr = (ImageView) bindings[2];
        this.btnDownloadQr = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root tag, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
