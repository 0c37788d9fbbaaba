/*
 * Tracks the app's live activities in one static stack shared by all callers, in the order they
 * were added. A lazily built singleton gives access to it. Activities are pushed by
 * BaseActivity.onCreate and removed by its onDestroy. The finish methods take activities off the
 * stack and ask them to close.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 应用内 Activity 栈的管理：BaseActivity 在 onCreate 时入栈、onDestroy 时出栈。
 */
public class ActivityManager {

    /**
     * Static, so the stack is shared even if more than one instance existed; the last element is
     * the newest activity.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // instance is published.
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // contains skips an activity that is already present, so each activity is on the stack at
        // most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈中移除 Activity（不 finish）
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前 Activity（栈顶，即最后压入的），栈空时为 null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        // This is the last element added, which is not always the one in the foreground.
        return activityStack.lastElement();
    }

    /**
     * 结束当前 Activity（栈顶）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity comes off the stack first; isFinishing keeps finish from being asked
            // twice.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // An explicit iterator is used so that iterator.remove can drop entries during the loop
        // without a ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The class must match exactly; subclasses of cls do not match.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 栈中是否存在指定类的 Activity
     */
    public boolean IsExistActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取指定类的 Activity（没有时为 null）
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only asks the system to close each activity; their onDestroy, and so
        // removeActivity, runs later, after the stack has already been cleared here.
        activityStack.clear();
    }

    /**
     * 退出应用程序：结束所有 Activity。进程交给系统回收。
     */
    public void appExit(Context context) {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
