package com.wo.zhuan.base;

/*
 * DESCRIPTION：
 * 常量类
 * 
 */
public interface AppConstants {

    /**DEBUG 调试开关*/
    boolean DEBUG_ENABLED = false ;

    /**
     * 类描述：分享的常量
     */
    interface ShareConstants {

        /**分享页面的地址*/
        String SHARE_URL = "share_url" ;

    }

    /**
     * 描   述：定时器action常量
     */
    interface ServiceActions {

        /**
         * 定时器启动
         */
        String ACTION_START_ALARM = "action_start_service_alarm";

        /**
         * 定时器消毁
         */
        String ACTION_STOP_ALARM = "action_stop_service_alarm";

    }

    /**
     * 描   述：数据库的常量
     */
    interface DbConstants {

        /**数据库名字*/
        String DB_NAME = "wzdb" ;

        /**数据库版本号*/
        int DB_VERSION = 3 ;

        /**搜索的表*/
        String TABLE_SEARCH = "table_taoabo_search" ;

        /**订单表*/
        String TABLE_ORDER = "table_taoabo_oder" ;

        /**消息 表*/
        String TABLE_CHAT_MESSAGE = "table_chat_message";

    }

}
