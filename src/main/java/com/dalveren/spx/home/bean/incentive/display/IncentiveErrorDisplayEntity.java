/*
 * Represents a failed load row in the incentive list, always of the load-error item type. It
 * carries only whether the failure was a network error and ignores incentive mode.
 */
package com.dalveren.spx.home.bean.incentive.display;

public class IncentiveErrorDisplayEntity implements IncentiveDisplayEntity {
    public final boolean isNetworkError;

    public IncentiveErrorDisplayEntity(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    /**
     * The mode is fixed here: this setter does nothing and the getter always reports false.
     */
    @Override
    public void setIncentiveMode(boolean incentiveMode) {

    }

    @Override
    public boolean isIncentiveMode() {
        return false;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_LOAD_DATA_ERROR;
    }

    @Override
    public boolean containsIncentivesAndPoints() {
        return false;
    }
}
