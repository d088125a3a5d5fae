/*
 * Abstract binding type for the collect screen, which has a toolbar, title text, divider,
 * SwipeRefreshLayout and RecyclerView; its constructor passes the component, root and field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCollectMainBinding extends ViewDataBinding{
    public FragmentCollectMainBinding(Object bindingComponent, View root, int localFieldCount, View divider, RecyclerView recyclerViewCollect, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbar, TextView tvStudyName) {
        super(bindingComponent, root, localFieldCount);
    }
}
