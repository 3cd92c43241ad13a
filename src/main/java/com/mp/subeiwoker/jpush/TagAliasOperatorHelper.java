package com.mp.subeiwoker.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Passes alias actions on to JPush. Callers raise sequence before each action, so every action
 * has its own number.
 */
public class TagAliasOperatorHelper {
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Only the alias is set (action 2); the app uses no tags.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
