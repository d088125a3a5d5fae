/*
 * Holds the bind phone screen's views as final fields: the phone, verify-code and SMS-code inputs,
 * the check view, dividers, two constraint layouts and the action texts. A generated subclass
 * resolves each view from the inflated layout and supplies it once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.ui.view.CheckView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    public final ConstraintLayout codeLayout;
    public final EditText etPhone;
    public final EditText etSmsCode;
    public final EditText etVerifyCode;
    public final View phoneDivider;
    public final ImageView iv;
    public final CheckView ivVerifyCheck;
    public final View smsDivider;
    public final ConstraintLayout smsLayout;
    public final TextView tvNext;
    public final TextView tvSmsCode;

    /**
     * Parameters are matched by position, not by view id, so the subclass must pass views in
     * exactly this order; for example, codeLayout comes first although its id sits in slot 3.
     */
    public ActivityBindPhoneBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout codeLayout, EditText etPhone, EditText etSmsCode, EditText etVerifyCode, View phoneDivider, ImageView iv, CheckView ivVerifyCheck, View smsDivider, ConstraintLayout smsLayout, TextView tvNext, TextView tvSmsCode) {
        super(bindingComponent, root, localFieldCount);
        this.codeLayout = codeLayout;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.etVerifyCode = etVerifyCode;
        this.phoneDivider = phoneDivider;
        this.iv = iv;
        this.ivVerifyCheck = ivVerifyCheck;
        this.smsDivider = smsDivider;
        this.smsLayout = smsLayout;
        this.tvNext = tvNext;
        this.tvSmsCode = tvSmsCode;
    }
}
