/*
 * Pairs an int agent flag, 0 until set, with a ChangeAgentBean audit record that stays null until
 * setAudit is called.
 */
package com.brivitia.module;

public class CurAgent {

    private ChangeAgentBean audit;
    private int isAgent;

    public ChangeAgentBean getAudit() {
        return audit;
    }

    public void setAudit(ChangeAgentBean audit) {
        this.audit = audit;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

}
