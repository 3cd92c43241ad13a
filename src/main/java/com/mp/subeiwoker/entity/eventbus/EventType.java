/*
 * Names the kinds of event as string constants, which fit the type slot of EventEntity. As
 * interface fields they are implicitly public, static and final. A sender and a receiver match an
 * event only by equal strings, so every value here must stay distinct, as they are now.
 */
package com.mp.subeiwoker.entity.eventbus;

public interface EventType {
	String EVENT_TYPE_UPDATE_USER_NAME = "type_update_user_name";
    String EVENT_TYPE_SET_PAYPWD_SUCCESS = "type_set_pay_pwd_succ";
    String EVENT_TYPE_PAY_SUCCESS = "type_pay_succ";
    String EVENT_TYPE_ADDRESS_DEFAULT = "type_address_default";
    String EVENT_USER_INFO_COMPLATE = "type_user_info_complate";
    String EVENT_UNBIND_ACCOUNT = "unbind_account";
    String EVENT_ORDER_TIME = "type_order_time";
    String EVENT_BIND_ACCOUNT = "bind_account";
    String EVENT_ORDER_STATUS_CHANGE = "type_order_status_change";
    String EVENT_SERVICE_CHOOSE = "type_service_classify_choose";
    String EVENT_LIVE_ADDRESS_CHOOSE = "type_live_address_choose";
    String EVENT_TAKE_CASH = "type_take_cash";
    String EVENT_SEARCH_WORD = "search_key_word";
    String EVENT_TYPE_AUTH_CLOSE = "auth_close";
    /**
     * Its value is a prefix of several other values here, so receivers must compare whole strings
     * rather than prefixes.
     */
    String EVENT_TYPE_UPDATE_USER = "type_update_user";
    String EVENT_OFFER_PRICE = "type_offer_price";
    String EVENT_OFFER_SUBMIT_CHECK = "type_offer_submit_check";
    String EVENT_TYPE_UPDATE_USER_EMTEL = "type_update_user_emtel";
    String EVENT_TYPE_LOGOUT = "type_logout";
    String EVENT_TYPE_UPDATE_ADDRESS = "update_addr";
    String EVENT_TYPE_UPDATE_USER_INTRO = "type_update_user_intro";
    String EVENT_TYPE_UPDATE_SERVICE_CLASSIFY = "update_classify";
    String EVENT_TYPE_UPDATE_SERVICE_AREA = "update_area";
    String EVENT_TYPE_UPDATE_USER_HEAD = "type_update_user_head";
}
