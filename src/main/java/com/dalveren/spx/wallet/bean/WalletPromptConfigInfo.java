/*
 * Gson-mapped holder for a single integer read from JSON key tips_prompt_state; the no-arg
 * constructor leaves it 0 when the key is absent.
 */
package com.dalveren.spx.wallet.bean;

import com.google.gson.annotations.SerializedName;

public class WalletPromptConfigInfo {
    @SerializedName("tips_prompt_state")
    public int tipsPromptState;

    public int getTipsPromptState() {
        return tipsPromptState;
    }

    public void setTipsPromptState(int tipsPromptState) {
        this.tipsPromptState = tipsPromptState;
    }

    public WalletPromptConfigInfo() {
    }

    /**
     * Sets the same field that Gson fills, for building the object in code.
     */
    public WalletPromptConfigInfo(int needShowState) {
        this.tipsPromptState = needShowState;
    }
}
