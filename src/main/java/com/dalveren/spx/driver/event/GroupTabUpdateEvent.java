/*
 * Carries a member number and an assistant number on a serializable BaseEvent; the getters turn a
 * null field into an empty string.
 */
package com.dalveren.spx.driver.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class GroupTabUpdateEvent extends BaseEvent implements Serializable {

    public String memberNumber;
    public String assistantNumber;

    public GroupTabUpdateEvent() {
    }

    /**
     * Reading the public fields directly skips this null-to-empty mapping.
     */
    public String getAssistantNumber() {
        return assistantNumber == null ? "" : assistantNumber;
    }

    public String getMemberNumber() {
        return memberNumber == null? "" : memberNumber;
    }

    public void setAssistantNumber(String assistantNumber) {
        this.assistantNumber = assistantNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset number shows as null here while its getter returns an
        // empty string.
        return "GroupTabUpdateEvent{" +
                "memberNumber='" + memberNumber + '\'' +
                ", assistantNumber='" + assistantNumber + '\'' +
                "} " + super.toString();
    }
}
