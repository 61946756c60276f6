/*
 * Persists one FAQ's feedback status as a row of the home_faq_status table. It also exposes that
 * row to OfflineSyncManager as a sync item keyed by the FAQ id.
 */
package com.dalveren.spx.home.bean.help;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;

import java.io.Serializable;

import com.dalveren.spx.base.manager.OfflineSyncManager;

@Table("home_faq_status")
public class FaqStatusSyncBean implements Serializable, OfflineSyncManager.SyncItem {
    public static final String COLUMN_ID = "faq_id";
    public static final String COLUMN_FAQ_FEEDBACK_STATUS = "faq_feedback_status";

    /**
     * The caller must supply faqId, because the key is assigned by the code rather than generated.
     * Saving a second bean with the same faqId replaces the stored row instead of adding another.
     */
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COLUMN_ID)
    @Conflict(Strategy.REPLACE)
    public long faqId;


    @Column(COLUMN_FAQ_FEEDBACK_STATUS)
    public int faqFeedbackStatus;

    public int getFaqFeedbackStatus() {
        return faqFeedbackStatus;
    }

    public long getFaqId() {
        return faqId;
    }

    public void setFaqFeedbackStatus(int faqFeedbackStatus) {
        this.faqFeedbackStatus = faqFeedbackStatus;
    }

    public void setFaqId(long faqId) {
        this.faqId = faqId;
    }

    /**
     * Leaves both fields at 0 until the setters or the ORM fill them.
     */
    public FaqStatusSyncBean () {
    }

    public FaqStatusSyncBean (long faqId, int faqFeedbackStatus) {
        this.faqId = faqId;
        this.faqFeedbackStatus = faqFeedbackStatus;
    }

    /**
     * Uses the same decimal form as the key; for example, faqId 17 gives "17". The sync identity
     * therefore matches the table's primary key.
     */
    @Override
    public String getUniqueId() {
        return String.valueOf(faqId);
    }
}
