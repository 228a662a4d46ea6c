/*
 * Application entry point that first publishes itself as the shared context. Then, only in the
 * process whose name equals the package name, it runs one-time setup: logging, registering the
 * list-style and loading/error factories, crash reporting, and a rongChatManager() call on the DI
 * component.
 */
package me.oblato.fizz.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class FizzApplication extends Application{

    private static FizzApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check, so every process of the app gets a non-null
        // AppContextHolder.appContext, not only the main one.
        AppContextHolder.appContext = this;
        instance = this;
        // Android creates an Application object in each process of the app, so this check keeps
        // secondary processes from repeating the setup.
        if (isMainProcess(this)) {
            initLogger();

            me.ele.jarvis_core.a_2.a(new FizzListStyle.FizzListStyleFactory());

            // 注册 loading， error 的装饰器
            me.ele.jarvis_core.a_2.a(new LoadingErrorDecoration.LoadingErrorDecorationFactory());
            com.l.a.b_2.a(this, com.l.a.b_2.a_2.E_UM_NORMAL);
            com.l.a.b_2.a(false);
            /**
             * bug report
             */
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            // The IM starts with the app, not with the first screen that injects it.
            me.oblato.fizz.base.di.ComponentHolder.getComponent().rongChatManager();
        }

    }

    private void initLogger() {
        com.orhanobut.logger.FormatStrategy config = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().tag("Fizz").build();
        // 日志适配器对所有级别都返回 false，即不输出日志
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        com.orhanobut.logger.Logger.i("Launched...%d", android.os.Process.myPid());
    }

    /**
     * Finds the entry whose pid equals this process and compares its name with the package name.
     * For example, a process named after the package plus ":push" fails the name test and gives
     * false, which is also the result when no entry matches.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
