/*
 * Abstract binding type for the web page layout; it keeps the root LinearLayout, the progress bar
 * and the TextWebView as public final fields that its constructor assigns once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.ui.view.TextWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final LinearLayout mRootView;
    public final ProgressBar pbWeb;
    public final TextWebView twbWeb;

    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mRootView, ProgressBar pbWeb, TextWebView twbWeb) {
        super(bindingComponent, root, localFieldCount);
        this.mRootView = mRootView;
        this.pbWeb = pbWeb;
        this.twbWeb = twbWeb;
    }
}
