package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.TextWebView;

public abstract class ActivityInformationDetailBinding extends ViewDataBinding {
  public ActivityInformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextWebView bodyWeb, View contentDivider, ConstraintLayout contentLayout, View dateDivider,
      Guideline detailGuideline, NestedScrollView detailScroll, View footer, TextView infoText,
      TextView metaText, TextView noticeText, TextView publisherText, TextView typeText,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
