/*
 * Exposes the about screen's views as final public fields so activity code can reach them
 * directly; a generated subclass resolves each view from the inflated layout and passes it to the
 * constructor, which stores it unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.ui.view.MineItemLayout;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final TextView tvAboutName;
    public final MineItemLayout milAboutVersions;
    public final MineItemLayout milAboutWebsite;
    public final MineItemLayout milAboutQq;
    public final MineItemLayout milAboutEmail;
    public final TextView tvCheckVersion;
    public final TextView tvUserProtocol;
    public final TextView tvPrivatePolicy;

    /**
     * The view parameters must arrive in this exact order, since the subclass matches them by
     * position; localFieldCount is handed to ViewDataBinding as the number of observed fields.
     */
    public ActivityAboutBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAboutName, MineItemLayout milAboutVersions, MineItemLayout milAboutWebsite, MineItemLayout milAboutQq, MineItemLayout milAboutEmail, TextView tvCheckVersion, TextView tvUserProtocol, TextView tvPrivatePolicy) {
        super(bindingComponent, root, localFieldCount);
        this.tvAboutName = tvAboutName;
        this.milAboutVersions = milAboutVersions;
        this.milAboutWebsite = milAboutWebsite;
        this.milAboutQq = milAboutQq;
        this.milAboutEmail = milAboutEmail;
        this.tvCheckVersion = tvCheckVersion;
        this.tvUserProtocol = tvUserProtocol;
        this.tvPrivatePolicy = tvPrivatePolicy;
    }
}
