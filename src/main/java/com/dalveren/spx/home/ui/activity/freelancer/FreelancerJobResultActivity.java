/*
 * Shows the result of a job decision. The title shows the job number, and the image and status
 * text follow the accepted flag. The positive button and Back both open the job list on top of the
 * main screen, while the negative button only closes this screen.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.CommonTitle;

import com.dalveren.spx.base.utils.AppModeUtils;

import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

public class FreelancerJobResultActivity extends BaseActivity {

    /**
     * Both values are read from the intent extras in onCreate.
     */
    public String jobNumber;
    public boolean accepted;

    public Unbinder unbinder;

    @BindView(HomeViewIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(HomeViewIds.iv_status)
    public ImageView mIvStatus;
    @BindView(HomeViewIds.tv_job_status)
    public TextView mTvJobStatus;

    @BindView(HomeViewIds.tv_positive)
    public TextView mTvPositive;
    @BindView(HomeViewIds.tv_negative)
    public TextView mTvNegative;

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void start(Context context, String jobNumber, boolean accepted) {
        Intent intent = new Intent(context, FreelancerJobResultActivity.class);
        intent.putExtra("freelancer_job_number", jobNumber);
        intent.putExtra("state", accepted);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_freelancer_job_result);
        unbinder = ButterKnife.bind(this);

        this.jobNumber = getIntent().getStringExtra("freelancer_job_number");
        // A missing flag defaults to false, which shows the rejected state.
        this.accepted = getIntent().getBooleanExtra("state", false);

        showStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound view fields are cleared after the superclass has finished its destroy work.
        unbinder.unbind();
    }

    public final void showStatus() {
        mCommonTitle.setCenterTitle(jobNumber);

        if (accepted) {
            mIvStatus.setImageResource(DrawableRes2.delivered_success);
            mTvJobStatus.setText(HomeStringIds.status_accepted);

        } else {
            mIvStatus.setImageResource(DrawableRes2.delivered_on_hold);
            mTvJobStatus.setText(HomeStringIds.status_rejected);
        }

        mTvPositive.setOnClickListener(view -> navigateToJobList());

        mTvNegative.setOnClickListener(view -> finish());
    }

    // Opens the job list on top of the root screen, on the accepted tab if the job was accepted
    public final void navigateToJobList() {
        Intent rootIntent = AppModeUtils.getJumpMainIntent(this);
        // The tab index 1 is the accepted tab, and 0 is the pending tab.
        Intent jobIntent = FreelancerJobListActivity.newIntent(this, accepted ? 1 : 0);
        // Starting both intents at once places the main screen under the job list, so Back from
        // the list returns to the main screen.
        startActivities(new Intent[]{rootIntent, jobIntent});
        // Closing this screen keeps it off the back stack.
        finish();
    }

    /**
     * Back does not just close the screen; it goes to the same place as the positive button.
     */
    @Override
    public void onBackPressed() {
        navigateToJobList();
    }

}
