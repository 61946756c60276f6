package com.dalveren.spx.base.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of steps, one title each. A highlighted step (passed or current) is shown in full, the
 * others faded; a finished step shows its icon.
 */
public class StepView extends LinearLayout {
    private final List<StepBean> steps = new ArrayList<>();
    private int currentStep;
    private boolean completed;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<StepBean> beans) {
        steps.clear();
        steps.addAll(beans);
        refresh();
    }

    public List<StepBean> getStepBeanList() {
        return steps;
    }

    @Nullable
    public StepBean getStepBean(int index) {
        return index >= 0 && index < steps.size() ? steps.get(index) : null;
    }

    @Nullable
    public StepBean getStep(int index) {
        return getStepBean(index);
    }

    public int getStepCount() {
        return steps.size();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int index, boolean refresh) {
        currentStep = index;
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).setFinish(i < index);
            steps.get(i).setHighlight(i <= index);
        }
        if (refresh) {
            refresh();
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        for (StepBean bean : steps) {
            if (completed) {
                bean.setPass(true);
            }
        }
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (StepBean bean : steps) {
            TextView view = new TextView(getContext());
            view.setText(bean.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setSelected(bean.isHighlight());
            view.setAlpha(bean.isHighlight() ? 1f : 0.5f);
            view.setCompoundDrawablesWithIntrinsicBounds(bean.isFinish() ? bean.getIconRes() : 0, 0, 0, 0);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** One step: its title and icon, whether it is finished (passed) and highlighted (current or passed). */
    public static class StepBean {
        private final String title;
        @DrawableRes
        private final int iconRes;
        private boolean finish;
        private boolean highlight;

        public StepBean(String title, @DrawableRes int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }

        /** A passed step is a finished one. */
        public boolean isPass() {
            return finish;
        }

        public void setPass(boolean pass) {
            finish = pass;
            highlight = pass || highlight;
        }

        /** The current step is highlighted and not yet finished. */
        public boolean isCurrent() {
            return highlight && !finish;
        }

        public void setCurrent(boolean current) {
            highlight = current || finish;
        }
    }
}
