/*
 * Abstract binding for the subject detail layout: a collapsing app bar, header containers, notice
 * and VIP sections, eight subject item views and many text and image views. The constructor takes
 * every mapped view by position but stores none, forwarding only the component, root and
 * observable count to ViewDataBinding. No view can be reached through this type, and the subclass
 * must pass its casts in exactly this parameter order.
 */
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
      AppBarLayout appBarLayout, View bottomDivider, ConstraintLayout centerConstraintLayout,
      LinearLayout collapsedContainer, CollapsingToolbarLayout collapsingToolbarLayout,
      View guideline, ImageView ivAvatar, ImageView ivShare, ImageView ivStar, ImageView ivTag,
      ConstraintLayout leftHeaderContainer, LinearLayout llMineTime,
      ConstraintLayout middleTitlesContainer, ConstraintLayout noticeContainer,
      SubjectItemView subjectDo, SubjectItemView subjectExercise, SubjectItemView subjectHistory, SubjectItemView subjectLike,
      SubjectItemView subjectNote, SubjectItemView subjectRecord, SubjectItemView subjectTest, SubjectItemView subjectWrong,
      View topView, TextView tvDoneNum, TextView tvExamTime, TextView tvExperienceBtn, TextView tvExpireTime, TextView tvHours, TextView tvNoticeMore,
      TextView tvNoticeTitle, TextView tvRate, TextView tvRenew, TextView tvStudyPeople, TextView tvSubjectExperience,
      ConstraintLayout vipContainer) {
    super(component, root, localFieldCount);
  }
}
