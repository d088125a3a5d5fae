package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296918, 1);
    sViewsWithIds.put(2131296836, 2);
    sViewsWithIds.put(2131296544, 3);
    sViewsWithIds.put(2131296581, 4);
    sViewsWithIds.put(2131296568, 5);
    sViewsWithIds.put(2131297068, 6);
    sViewsWithIds.put(2131296567, 7);
    sViewsWithIds.put(2131297064, 8);
    sViewsWithIds.put(2131296998, 9);
    sViewsWithIds.put(2131296570, 10);
    sViewsWithIds.put(2131296600, 11);
    sViewsWithIds.put(2131296601, 12);
    sViewsWithIds.put(2131296602, 13);
    sViewsWithIds.put(2131296569, 14);
    sViewsWithIds.put(2131297022, 15);
    sViewsWithIds.put(2131297002, 16);
    sViewsWithIds.put(2131296535, 17);
    sViewsWithIds.put(2131297003, 18);
    sViewsWithIds.put(2131297004, 19);
    sViewsWithIds.put(2131296559, 20);
    sViewsWithIds.put(2131296952, 21);
    sViewsWithIds.put(2131296953, 22);
    sViewsWithIds.put(2131296954, 23);
    sViewsWithIds.put(2131296775, 24);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInviteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[17]
        , (ImageView) bindings[3]
        , (ImageView) bindings[20]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[14]
        , (ImageView) bindings[10]
        , (ImageView) bindings[4]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (RecyclerView) bindings[24]
        , (Space) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // no bound variables; only the dirty flags are cleared
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
