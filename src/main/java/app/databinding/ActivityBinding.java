package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding of the plain list layouts (swipeRefreshLayout + recyclerView_common); no variables. */
public class ActivityBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerViewCommon;

    public ActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        swipeRefreshLayout = root.findViewById(yc.com.socialWork.R.id.swipeRefreshLayout);
        recyclerViewCommon = root.findViewById(yc.com.socialWork.R.id.recyclerView_common);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
