package com.dalveren.spx.home.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.sync.FreelancerJobAvailableConfirmBean;
import com.dalveren.spx.base.manager.DatabaseManager;

/**
 * The freelancer jobs whose unavailability notice the driver has confirmed, kept in the app's primary database by job
 * number, so the notice shows once per job.
 */
public final class FreelancerJobConfirmRepository {

    private static final FreelancerJobConfirmRepository INSTANCE = new FreelancerJobConfirmRepository();

    public static FreelancerJobConfirmRepository getInstance() {
        return INSTANCE;
    }

    public void submit(@NonNull FreelancerJobAvailableConfirmBean bean) {
        bean.setUploadStatusTime(System.currentTimeMillis());
        DatabaseManager.getInstance().getPrimaryDatabase().save(bean);
    }

    @Nullable
    public FreelancerJobAvailableConfirmBean findJob(@NonNull String jobNumber) {
        return DatabaseManager.getInstance().getPrimaryDatabase().queryById(jobNumber, FreelancerJobAvailableConfirmBean.class);
    }
}
