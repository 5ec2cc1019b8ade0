/*
 * Keeps a shared list of open activities in the order they were added, so the last one added
 * counts as the top. finishAll finishes every listed activity, then always reports the kill to
 * analytics and ends the process.
 */
package com.wo.zhuan.base;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.wo.zhuan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述：Activity堆栈管理
 */
public class ActivityTaskManager {

    private static final ActivityTaskManager instance = new ActivityTaskManager() ;

    /**
     * Public and static, so any code can read or change this list directly, not only through the
     * methods here.
     */
    public  final static List<Activity> activities = new ArrayList<>() ;

    private ActivityTaskManager(){}

    public static ActivityTaskManager getInstance(){
        return instance ;
    }

    /**退出栈中所有Activity*/
    public void finishAll(){
        // If any finish() throws, the loop stops and the remaining activities are skipped, but the
        // finally block still runs.
        try
        {
            for (Activity activity : activities)
            {
                activity.finish() ;
            }
        }
        catch (Exception e)
        {
            LogUtil.log("ActivityTaskManager","finish activity exception:"+e.getMessage()) ;
        }
        finally
        {
            // Analytics data is handed over before the exit because nothing after System.exit
            // runs.
            MobclickAgent.onKillProcess( WozhuanApplication.getInstance() );
            System.exit(0);
        }
    }

    /**添加Activity到堆栈*/
    public void addActivity(Activity act){
        activities.add(act) ;
    }

    public int getActivityCount(){
        return activities.size() ;
    }

    /**将Activity从堆栈中移除*/
    public void removeActivity(Activity act){
        activities.remove(act) ;
    }

    public Activity getTopActivity(){
        // Returns null when the list is empty.
        if(activities.size() > 0)
            return activities.get( activities.size() - 1 ) ;
        else
            return null ;
    }

}
