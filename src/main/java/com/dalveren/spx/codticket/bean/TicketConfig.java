/*
 * Holds the ticket limits from the server: the minimum amount per ticket for one payment channel
 * and how many tickets have already been created. Gson maps both values. The minimum is stored raw
 * and scaled only by its getter.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;

public class TicketConfig {
    /**
     * Concatenating the Class object adds its toString form, "class " followed by the full class
     * name.
     */
    public static final String TAG = "COD_Process" + TicketConfig.class;
    @SerializedName("dragon_pay_min_amount_limit_per_ticket")
    public float dragonPayMinAmountLimitPerTicket;
    @SerializedName("current_created_ticket_num")
    public int currentCreatedTicketNum;

    public TicketConfig(float dragonPayMinAmountLimitPerTicket, int currentCreatedTicketNum) {
        this.dragonPayMinAmountLimitPerTicket = dragonPayMinAmountLimitPerTicket;
        this.currentCreatedTicketNum = currentCreatedTicketNum;
    }

    public int getCurrentCreatedTicketNum() {
        return currentCreatedTicketNum;
    }

    public void setCurrentCreatedTicketNum(int currentCreatedTicketNum) {
        this.currentCreatedTicketNum = currentCreatedTicketNum;
    }

    /**
     * The getter divides by 100000, but the setter stores its argument unchanged, so callers must
     * pass the raw value. For example, storing 5000000 makes the getter return 50.0.
     */
    public float getDragonPayMinAmountLimitPerTicket() {
        // cost is 1/100000
        return (float) (dragonPayMinAmountLimitPerTicket /100000.0);
    }

    public void setDragonPayMinAmountLimitPerTicket(float dragonPayMinAmountLimitPerTicket) {
        this.dragonPayMinAmountLimitPerTicket = dragonPayMinAmountLimitPerTicket;
    }
}
