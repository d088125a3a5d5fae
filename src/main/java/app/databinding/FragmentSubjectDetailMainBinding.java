package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import yc.com.socialWork.ui.view.SubjectItemView;

public abstract class FragmentSubjectDetailMainBinding extends ViewDataBinding {
  public FragmentSubjectDetailMainBinding(Object component, View root, int localFieldCount,
      AppBarLayout appbar, View bottomSpace, ConstraintLayout bottomTitlesllContainer,
      LinearLayout collapsedContainerll, CollapsingToolbarLayout collapsingToolbarLayout,
      View headerView, ImageView ivAvatar, ImageView ivShare, ImageView ivStar, ImageView ivTag,
      ConstraintLayout leftHeaderllContainer, LinearLayout llToolbar,
      ConstraintLayout middleTitlesllContainer, ConstraintLayout rightHeaderllContainer,
      SubjectItemView siv1, SubjectItemView siv2, SubjectItemView siv3, SubjectItemView siv4,
      SubjectItemView siv5, SubjectItemView siv6, SubjectItemView siv7, SubjectItemView siv8,
      View space, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
      TextView tv7, TextView tv8, TextView tv9, TextView tv10, TextView tv11,
      ConstraintLayout topTitlesllContainer) {
    super(component, root, localFieldCount);
  }
}
