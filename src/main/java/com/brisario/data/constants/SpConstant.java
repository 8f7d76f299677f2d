/*
 * Key strings, one per stored value, grouped as interface constants with no behaviour; two equal
 * strings address the same stored entry, so each value needs its own text to stay separate.
 */
package com.brisario.data.constants;

public interface SpConstant {
    String USER="com.brisario.data.user";
    String IS_LOGIN="com.brisario.data.login";
    String TOKEN_KEY="com.brisario.data.token";
    String USER_ID="com.brisario.data.uid";
    String PHONE="com.brisario.data.phone";
    String USER_TYPE="com.brisario.data.type";
    String USER_NAME = "com.brisario.data.name";

    String UNREAD="com.brisario.data.unread";
    String TEMPLATE_VERSION = "com.brisario.data.template";
    String TEMPLATE_VERSION2 = "com.brisario.data.template2";
    String SYS_CHOOSE="com.brisario.data.mSystemChoose";

    String APP_VERSION = "com.brisario.data.version";

    String AGENT_APPLY_NUM = "com.brisario.dataihome.agent.apply.num";
    String FV_AGENT_APPLY_NUM = "com.brisario.datafv.agent.apply.num";
    String SEND_PROMOTION_NM = "com.brisario.data.send_promotion_num";
    /**
     * Same string as UNREAD, so anything stored under LIST and under UNREAD reads and writes one
     * shared entry.
     */
    String LIST="com.brisario.data.unread";

    String SPECIAL_PRICE_APPLY_NUM= "com.brisario.data.special_price_num";

    String FV_STORE_APPLY_NUM = "com.brisario.datafv.store.apply.num";
    String FV_SPECIAL_PRICE_APPLY_NUM= "com.brisario.datafv.special_price_num";
}
