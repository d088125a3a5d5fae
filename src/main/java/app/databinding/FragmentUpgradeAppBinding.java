package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpgradeAppBinding extends ViewDataBinding {
  public FragmentUpgradeAppBinding(Object component, View root, int localFieldCount,
      ConstraintLayout container, ImageView header, ImageView headerRight, ProgressBar mProgressBar,
      TextView name1, TextView name2, TextView name3, TextView progress, TextView score,
      TextView state, TextView stateRight, TextView tvRank, TextView tvSignUp) {
    super(component, root, localFieldCount);
  }
}
