/*
 * Exposes the exam detail screen's views as final fields so activity code reaches them without
 * lookups: a RecyclerView, the title layout, an ImageView and thirteen TextViews. A generated
 * subclass resolves each view once and supplies it through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExamDetailBinding extends ViewDataBinding {
    /**
     * Filled from slot 16 of the subclass's binding array, the last slot.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout titleLayout;
    public final TextView tvAnswer;
    public final TextView tvAnswerNum;
    public final TextView tvGoExam;
    public final TextView tvGoExperience;
    public final TextView tvSubjectCount;
    public final TextView tvSubjectNum;
    public final TextView tvSubjectTitle;
    public final TextView tvTotalCount;
    public final TextView tvTotalScore;
    public final TextView tvTotalTime;
    public final TextView tvType;
    public final TextView tvYearDesc;
    public final TextView tvYear;
    public final ImageView viewExamBg;

    /**
     * Sixteen views arrive by position in the order of the fields above. The subclass's argument
     * list must follow this order, not the order of view-id slots.
     */
    public ActivityExamDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ConstraintLayout titleLayout, TextView tvAnswer, TextView tvAnswerNum, TextView tvGoExam, TextView tvGoExperience, TextView tvSubjectCount, TextView tvSubjectNum, TextView tvSubjectTitle, TextView tvTotalCount, TextView tvTotalScore, TextView tvTotalTime, TextView tvType, TextView tvYearDesc, TextView tvYear, ImageView viewExamBg) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tvAnswer = tvAnswer;
        this.tvAnswerNum = tvAnswerNum;
        this.tvGoExam = tvGoExam;
        this.tvGoExperience = tvGoExperience;
        this.tvSubjectCount = tvSubjectCount;
        this.tvSubjectNum = tvSubjectNum;
        this.tvSubjectTitle = tvSubjectTitle;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalScore = tvTotalScore;
        this.tvTotalTime = tvTotalTime;
        this.tvType = tvType;
        this.tvYearDesc = tvYearDesc;
        this.tvYear = tvYear;
        this.viewExamBg = viewExamBg;
    }
}
