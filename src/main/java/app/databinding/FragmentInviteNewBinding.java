/*
 * Abstract binding base for a layout with two ImageViews and four TextViews. Its constructor hands
 * only the component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentInviteNewBinding extends ViewDataBinding {

    public FragmentInviteNewBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose, ImageView ivHead, TextView tvInviteStat1, TextView tvInviteStat2, TextView tvInviteStat3, TextView tvInviteStat4) {
        super(bindingComponent, root, localFieldCount);
    }
}
