/*
 * Abstract binding for the subject-selection screen. It keeps a RecyclerView and a title TextView
 * in final fields assigned by the constructor after the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectSubjectBinding extends ViewDataBinding {
    /**
     * List view passed in as the first view argument.
     */
    public final RecyclerView subjectRecyclerview;
    /**
     * Title text passed in as the second view argument.
     */
    public final TextView tvTitle;

    public ActivitySelectSubjectBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView subjectRecyclerview, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.subjectRecyclerview = subjectRecyclerview;
        this.tvTitle = tvTitle;
    }
}
