/*
 * Sets up the process's global state and SDKs in two phases. attachBaseContext runs first: it
 * installs MultiDex, sets the privacy hook, creates Global.config (throwing if it already exists),
 * configures logging and the crash handler, applies a first SdkSetup and gives WatchDog a minimal
 * setup with its callback. onCreate then reconfigures and starts WatchDog and creates notification
 * channels on API 26 and above. It then branches on the process name: the main process runs
 * initSdks and a daily update check, and the ":channel" process sets up push only after privacy
 * consent. Consent is always read through isPrivacyAccepted.
 */
package com.galneto.cleaner.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import base.core.app.global.Global;

import com.galneto.cleaner.SplashActivity;
import com.galneto.cleaner.business.messagebox.MonitorNotificationService;
import com.galneto.cleaner.business.service.TalrobexService;
import com.qq.e.R;

import lib.clean.app.ad.AdEventListener;
import lib.clean.app.init.AppEnvironment;
import lib.clean.app.init.AppPatches;
import lib.clean.app.init.AppStatHandler;
import lib.clean.app.init.DaemonAccountProvider;
import lib.clean.app.init.InstallListener;
import lib.clean.app.init.NetInterceptor;
import lib.clean.app.init.NotificationClickHandler;
import lib.clean.app.init.PreloadTasks;
import lib.clean.app.init.TokenApi;
import lib.clean.app.init.UmengPushHelper;
import lib.clean.app.monitor.AppForegroundMonitor;
import lib.clean.app.util.ad.video.VideoSerializer;
import lib.clean.app.util.compat.service.ServiceStarter;
import lib.clean.app.util.crash.CrashHandler;
import lib.clean.app.util.device.helper.DeviceUtils;
import lib.clean.app.util.image.ImageLoader;
import lib.clean.app.util.startup.StartupTasks;
import lib.clean.app.util.token.TokenProvider;
import lib.core.ad.AdCallbackBridge;
import lib.core.ad.AdCallbackManager;
import lib.core.ad.holder.AdLoaderManager;
import lib.core.adsdk.AdSdk;
import lib.core.adsdk.config.AdSdkConfig;
import lib.core.adsdk.config.ThirdPartyKeys;
import lib.core.adsdk.internal.keys.SdkKeys;
import lib.core.base.AppHook;
import lib.core.base.BaseLib;
import lib.core.base.config.AppConfig;
import lib.core.base.config.InstanceFactory;
import lib.core.base.storage.SpStore;
import lib.core.base.thread.MainThread;
import lib.core.base.thread.ThreadPools;
import lib.core.base.util.ReloadPolicy;
import lib.core.base.util.lifecycle.ActivityStack;
import lib.core.base.util.log.LogEnvironment;
import lib.core.base.util.log.LogExecutor;
import lib.core.base.util.log.LogFormatter;
import lib.core.base.util.log.LogPrinter;
import lib.core.base.util.log.LogUtil;
import lib.core.ext.trigger.ExtTrigger;
import lib.core.net.NetConfig;
import lib.core.sdk.SdkSetup;
import lib.core.sdk.data.token.TokenConfig;
import lib.core.sdk.download.install.InstallConfig;
import lib.core.sdk.notify.style.NotificationStyle;
import lib.core.sdk.push.PushManager;
import lib.core.sdk.push.PushRegisterTask;
import lib.core.sdk.push.UmengSdk;
import lib.core.sdk.push.config.PushInitializer;
import lib.core.sdk.report.net.ReportConfig;
import lib.core.sdk.request.RequestConfig;
import lib.core.sdk.server.AdServerConfig;
import lib.core.sdk.stat.StatConfig;
import lib.core.sdk.template.TemplateParser;
import lib.core.sdk.trigger.TriggerManager;
import lib.core.sdk.trigger.popup.PopupTrigger;
import lib.core.sdk.watchdog.WatchDog;
import lib.core.sdk.watchdog.WatchDogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.weishu.reflection.Reflection;

public class ClearApplication extends Application {

    /**
     * Consent is stored as a version code in the "app" store. A missing value gives 0, which means
     * false, and any stored value of 1 or more means true.
     */
    public static boolean isPrivacyAccepted() {
        int version = SpStore.getInt("sp_accept_lds_privacy_code", 0, "app");
        return version >= 1;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);

        // checkPrivacy blocks an activity until consent is given by sending the user to the splash
        // screen. onAppStateChanged fires popup triggers for both foreground and background
        // changes.
        BaseLib.appHook = new AppHook() {
            @Override
            public boolean checkPrivacy(Activity activity) {
                // 未同意隐私协议时先回到闪屏页
                if (!ClearApplication.isPrivacyAccepted()) {
                    Intent startIntent = SplashActivity.createIntent(false);
                    // CLEAR_TASK removes the existing activities, so the user cannot get back
                    // without passing through the splash screen.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(startIntent);
                    return false;
                }

                return true;
            }

            @Override
            public void onAppStateChanged(boolean isBackground) {
                PopupTrigger.trigger();
            }
        };

        String appName = getString(R.string.app_name);
        // The console printer added below only prints at ERROR level.
        LogUtil.Level level = LogUtil.Level.ERROR;

        Global.context = this;
        // attachBaseContext must run once per process; a second call would throw here instead of
        // replacing the config.
        if (Global.config != null) {
            throw new IllegalStateException("Global can't be init twice.");
        }
        // Global.config is read later for processName, packageName, appName, channel and build
        // type.
        Global.config = new AppConfig(2
                ,"1.0"
                ,"com.superclean.lightning"
                , "home"
                , appName
                , AppConfig.BUILD_RELEASE);
        Global.instanceFactory = new InstanceFactory();

        registerActivityLifecycleCallbacks(ActivityStack.instance);

        // 配置 log
        LogUtil.enabled = true;
        LogUtil.tag = "CleanerApp";
        LogUtil.environment = new LogEnvironment.ContextEnvironment(this);
        List<LogPrinter> printers = LogUtil.printers;
        // The list is emptied, and the class-name loop then allows at most one ConsolePrinter.
        if (printers != null && !printers.isEmpty()) {
            LogUtil.printers.clear();
        }
        LogUtil.formatter = new LogFormatter.DefaultFormatter();
        LogPrinter.ConsolePrinter consolePrinter = new LogPrinter.ConsolePrinter(level);
        if (LogUtil.printers == null) {
            LogUtil.printers = new ArrayList<>();
        }
        // 同类 printer 只添加一次
        boolean notAdded = true;
        Iterator<LogPrinter> iterator = LogUtil.printers.iterator();
        while (iterator.hasNext()) {
            LogPrinter printer = iterator.next();
            if (LogPrinter.ConsolePrinter.class.getName().equals(printer.getClass().getName())) {
                notAdded = false;
                break;
            }
        }
        if (notAdded) {
            LogUtil.printers.add(consolePrinter);
        }
        LogUtil.writeFile = false;
        LogUtil.showStack = true;
        // Log output is handed to the IO thread pool.
        LogExecutor.executor = ThreadPools.io();

        ReloadPolicy.limit = 21;

        // 配置 内部异常拦截
        HashMap<String, Boolean> handledCrashes = new HashMap<>(6);
        handledCrashes.put("Unable to resume activity", true);
        handledCrashes.put("WindowManager$BadTokenException", true);
        handledCrashes.put("reportSizeConfigurations", true);
        handledCrashes.put("Bad notification", false);
        handledCrashes.put("DeadSystemException", false);
        handledCrashes.put("DeadObjectException", false);
        handledCrashes.put("OpenDeviceId.getVAID", false);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(handledCrashes));

        SdkSetup builder = new SdkSetup();
        // The stats config is also kept in StatConfig.current.
        builder.statistics = StatConfig.current = new StatConfig("clean_cnsdql");
        AdServerConfig.Builder adConfigBuilder = new AdServerConfig.Builder();
        adConfigBuilder.enabled = true;
        // 广告拉取url
        adConfigBuilder.urlFormat = "https://clean.example/intf/index?token=%s";
        builder.adServer = new AdServerConfig(adConfigBuilder, null);
        builder.environment = new AppEnvironment();
        builder.statisticsHandler = new AppStatHandler();
        // First of two SdkSetup applies; initSdks later applies another with the request,
        // notification, install, report, token, image, video, HTTP and network settings.
        builder.apply();

        WatchDogCallback watchDogCallback = new WatchDogCallback() {
            // Starts TalrobexService after 5000 ms. Below API 26 it starts without a check; from
            // API 26 on, it starts only if DeviceUtils.isServiceAllowed is true.
            public final void startServiceDelayed() {
                Runnable daemonRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            ServiceStarter.start(TalrobexService.getStartIntent());
                        } else if (DeviceUtils.isServiceAllowed()) {
                            ServiceStarter.start(TalrobexService.getStartIntent());
                        }
                    }
                };
                MainThread.handler.postDelayed(daemonRunnable, 5000L);
            }

            @Override
            public void prepare() {
                // Runs Reflection.unseal on the base context when WatchDog calls prepare.
                Reflection.unseal(ClearApplication.this.getBaseContext());
            }

            // Always returns true. The start is skipped only when services are not allowed and the
            // app is background-restricted; for example, not allowed but not restricted still
            // starts it.
            @Override
            public boolean onBootCompleted() {
                if (DeviceUtils.isServiceAllowed()) {
                    startServiceDelayed();
                    return true;
                }

                if (DeviceUtils.isBackgroundRestricted()) {
                    return true;
                }

                startServiceDelayed();
                return true;
            }
        };

        // Minimal WatchDog setup with every integration off. start is not called here; onCreate
        // overwrites these fields and starts it, keeping this callback.
        WatchDog watchDog = WatchDog.getInstance();
        watchDog.context = Global.context;
        if (TextUtils.isEmpty(Global.config.appName) && TextUtils.isEmpty(Global.config.appName)) {
            throw new IllegalArgumentException("Failed to instance WatchDog: appName is empty.");
        }
        watchDog.integrationDaemon = false;
        watchDog.integrationGuard = false;
        watchDog.integrationPushService = false;
        watchDog.accountType = null;
        watchDog.accountAuthority = null;
        watchDog.integrationSync = false;
        watchDog.integrationSocket = false;
        watchDog.socketConfig = null;
        watchDog.socketExtra = null;
        watchDog.keepAlive = false;
        watchDog.vmProcessStart = false;
        watchDog.autoSetWallpaper = false;
        watchDog.runInBackground = false;
        watchDog.enableLog = false;
        watchDog.callback = watchDogCallback;
    }

    /**
     * Called only from the main-process branch of onCreate, after WatchDog and the notification
     * channels are set up.
     */
    public final void initSdks() {
        TriggerManager.getInstance().register(new ExtTrigger());

        PreloadTasks.run();

        SdkSetup builder = new SdkSetup();
        builder.environment = new AppEnvironment();
        RequestConfig requestConfig = new RequestConfig();
        // All three request URLs are empty strings, and each timeout is 5000 ms.
        requestConfig.secondaryUrl = "";
        requestConfig.secondaryTimeout = 5000;
        requestConfig.primaryUrl = "";
        requestConfig.primaryTimeout = 5000;
        requestConfig.tertiaryUrl = "";
        requestConfig.tertiaryTimeout = 5000;
        builder.requestConfig = requestConfig;

        // 自定义通知样式
        NotificationStyle.Builder notificationBuilder = new NotificationStyle.Builder();
        // Matches the lds_message_box_channel id that onCreate creates before this method runs.
        notificationBuilder.setChannelId("lds_message_box_channel");
        notificationBuilder.setSmallIcon(com.superclean.lightning.R.drawable.notification_small);
        notificationBuilder.setLargeIcon(com.superclean.lightning.R.drawable.msg_box_push_icon);
        notificationBuilder.setClickHandler(new NotificationClickHandler());
        builder.notificationConfig = notificationBuilder.build();

        InstallConfig.Builder installBuilder = new InstallConfig.Builder();
        installBuilder.setListener(new InstallListener());
        builder.installConfig = installBuilder.build();

        builder.reportConfig = new ReportConfig("vendor", "vendor");

        TokenApi tokenApi = new TokenApi();
        TokenProvider tokenProvider = new TokenProvider();
        // The token config is also kept in TokenConfig.instance.
        builder.tokenConfig = TokenConfig.instance = new TokenConfig(true, null, 0L, tokenProvider, tokenApi);

        builder.imageLoader = new ImageLoader();

        builder.videoSerializer = new VideoSerializer();

        builder.httpClient = Global.getHttpClient();

        // 网络库
        NetConfig.Builder networkBuilder = new NetConfig.Builder();
        networkBuilder.setInterceptor(new NetInterceptor());
        builder.netConfig = networkBuilder.build();

        builder.apply();

        // Runs after builder.apply so the listener rebinding comes after the SDK configuration.
        restartMessageService();

        // The template parser is set up only after consent, or in beta, preview and debug builds.
        if (isPrivacyAccepted() || Global.config.isBeta() || Global.config.isPreview()
                || Global.config.isDebug()) {
            TemplateParser.getInstance().init(this);
        }

        // 初始化 广告回调 的监听
        AdCallbackManager adCallbackManager = AdCallbackManager.getInstance();

        AppConfig appConfig = Global.config;
        String appName = appConfig.appName;
        // Both flags come from the same comparison: on channel sample_channel, debug and testMode
        // are both true, and on any other channel both are false.
        boolean isSampleChannel = "sample_channel".equals(appConfig.channel);
        boolean isSampleChannelTest = "sample_channel".equals(Global.config.channel);
        AdSdk adSdk = AdSdk.Holder.INSTANCE;
        AdSdkConfig adSdkConfig = new AdSdkConfig();
        adSdkConfig.appName = appName;
        adSdkConfig.appId = "";
        adSdkConfig.appKey = "";
        adSdkConfig.appSecret = "";
        adSdkConfig.appToken = "";
        adSdkConfig.debug = isSampleChannel;
        adSdkConfig.enabled = true;
        adSdkConfig.testMode = isSampleChannelTest;
        adSdkConfig.thirdPartyKeys = null;
        adSdkConfig.customController = null;
        adSdkConfig.privacyConfig = null;
        adSdk.config = adSdkConfig;
        LogUtil.verbose("sdk", "ad sdk config");
        ThirdPartyKeys thirdPartyKeys = adSdkConfig.thirdPartyKeys;
        if (thirdPartyKeys != null) {
            SdkKeys.appId = thirdPartyKeys.getAppId();
            SdkKeys.mediaId = thirdPartyKeys.getMediaId();
            SdkKeys.appKey = thirdPartyKeys.getAppKey();
            SdkKeys.appSecret = thirdPartyKeys.getAppSecret();
        }
        // The bridge sends ad SDK callbacks to AdCallbackManager, AdEventListener is registered
        // there, and ad loaders are then preloaded.
        AdSdk.Holder.INSTANCE.callback = new AdCallbackBridge(adCallbackManager);
        AdCallbackManager.getInstance().register(new AdEventListener());
        AdLoaderManager.getInstance().preload();
    }

    /**
     * Only acts when the notification listener is enabled. After 1500 ms on the main thread it
     * disables and re-enables the component; DONT_KILL_APP keeps the process running during the
     * toggle.
     */
    public final void restartMessageService() {
        if (DeviceUtils.isNotificationListenerEnabled(Global.context)) {
            // 先禁用再启用通知监听服务，促使系统重新绑定
            Runnable startService = new Runnable() {
                @Override
                public void run() {
                    PackageManager pm = Global.context.getPackageManager();
                    ComponentName componentName = new ComponentName(Global.context, MonitorNotificationService.class);
                    pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            };
            MainThread.handler.postDelayed(startService, 1500L);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppPatches.apply();

        String currentProcessName = Global.config.processName;
        LogUtil.verbose("CoolingApplication", "alive process " + currentProcessName + ", processId " + android.os.Process.myPid());
        // Built from the package name; for example, package com.superclean.lightning gives
        // com.superclean.lightning.daemon.provider.
        String authority = Global.config.packageName + ".daemon.provider";
        DaemonAccountProvider accountProvider = DaemonAccountProvider.getInstance();

        // Overwrites the attachBaseContext settings and turns on the daemon, guard and push
        // integrations. The callback set earlier is kept because it is not reassigned.
        WatchDog watchDog = WatchDog.getInstance();
        watchDog.context = Global.context;
        if (TextUtils.isEmpty(Global.config.appName) && TextUtils.isEmpty(Global.config.appName)) {
            throw new IllegalArgumentException("Failed to instance WatchDog: appName is empty.");
        }
        watchDog.integrationDaemon = true;
        watchDog.integrationGuard = true;
        watchDog.integrationPushService = true;
        watchDog.accountType = "clean_cnsdql.daemon";
        watchDog.accountAuthority = authority;
        if (TextUtils.isEmpty("clean_cnsdql.daemon") || TextUtils.isEmpty(watchDog.accountAuthority)) {
            throw new IllegalArgumentException
                    ("Failed to instance WatchDog: accountType " + "or accountAuthority is empty.");
        }
        watchDog.integrationSync = false;
        watchDog.integrationSocket = false;
        watchDog.socketConfig = null;
        watchDog.socketExtra = null;
        watchDog.keepAlive = false;
        watchDog.vmProcessStart = true;
        watchDog.autoSetWallpaper = false;
        watchDog.runInBackground = false;
        watchDog.enableLog = true;
        // A null provider leaves WatchDog's accountProvider as it was.
        if (accountProvider != null) {
            watchDog.accountProvider = accountProvider;
        }
        // Started only after every field above is set.
        watchDog.start();

        registerActivityLifecycleCallbacks(AppForegroundMonitor.getInstance().getCallbacks());

        DeviceUtils.init(this);

        // Channels exist only from API 26. Ids are fixed strings; clear, cool, RAM and push
        // channels use high importance, while the permanent, battery and message-box channels use
        // low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ArrayList<NotificationChannel> channelList = new ArrayList<>();

            String clrName = getString(com.superclean.lightning.R.string.clr_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel("lds_clr_channel", clrName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(getString(com.superclean.lightning.R.string.clr_channel_des));
            channelList.add(notificationChannel);

            String coolName = getString(com.superclean.lightning.R.string.cool_channel_name);
            NotificationChannel coolNotification = new NotificationChannel("lds_cool_channel", coolName, NotificationManager.IMPORTANCE_HIGH);
            coolNotification.setDescription(getString(com.superclean.lightning.R.string.cool_channel_des));
            channelList.add(coolNotification);

            String ramName = getString(com.superclean.lightning.R.string.memory_usage_reminder);
            NotificationChannel ramNotification = new NotificationChannel("lds_ram_channel", ramName, NotificationManager.IMPORTANCE_HIGH);
            ramNotification.setDescription(getString(com.superclean.lightning.R.string.ram_channel_des));
            channelList.add(ramNotification);

            String permanentName = getString(com.superclean.lightning.R.string.permanenl_channel_name);
            NotificationChannel permanentNotification = new NotificationChannel("lds_permanent_channel", permanentName, NotificationManager.IMPORTANCE_LOW);
            permanentNotification.setDescription(getString(com.superclean.lightning.R.string.permanenl_channel_des));
            channelList.add(permanentNotification);

            String batteryName = getString(com.superclean.lightning.R.string.battery_channel_name);
            NotificationChannel batteryNotification = new NotificationChannel("lds_battery_channel", batteryName, NotificationManager.IMPORTANCE_LOW);
            batteryNotification.setDescription(getString(com.superclean.lightning.R.string.battery_channel_des));
            channelList.add(batteryNotification);

            String messageBoxName = getString(com.superclean.lightning.R.string.message_box_name);
            NotificationChannel messageBoxNotification = new NotificationChannel("lds_message_box_channel", messageBoxName, NotificationManager.IMPORTANCE_LOW);
            messageBoxNotification.setDescription(getString(com.superclean.lightning.R.string.message_box_des));
            channelList.add(messageBoxNotification);

            String umengName = getString(com.superclean.lightning.R.string.umeng_channel_name);
            NotificationChannel umengNotification = new NotificationChannel("umeng_custom_notification_channel", umengName, NotificationManager.IMPORTANCE_HIGH);
            umengNotification.setDescription(getString(com.superclean.lightning.R.string.umeng_channel_des));
            channelList.add(umengNotification);

            // The channels are created together, and only if the NotificationManager service is
            // available.
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannels(channelList);
            }
        }

        StartupTasks.run();

        // Set in every process before the process branch. The result of create is cast to
        // UmengPushHelper.Initializer.
        PushManager.registerCallback = ((UmengPushHelper.Initializer) UmengPushHelper.create(currentProcessName).getPushInitializer()).getRegisterCallback();
        // The main process is the one whose name equals the package name.
        if (TextUtils.equals(currentProcessName, Global.config.packageName)) {
            //初始化UM SDK
            UmengSdk.init(UmengPushHelper.create(currentProcessName).getSdkConfig());

            //初始化AD SDK
            initSdks();

            DeviceUtils.checkDailyUpdate();
        } else if (TextUtils.equals(currentProcessName, Global.config.packageName + ":channel")) {

            //初始化UM SDK
            UmengSdk.init(UmengPushHelper.create(currentProcessName).getSdkConfig());

            // In the ":channel" process, push is registered only after privacy consent, using a
            // helper built directly from the configured process name.
            if (isPrivacyAccepted()) {
                UmengPushHelper umengPushHelper = new UmengPushHelper(Global.config.processName);

                UmengSdk.preInit(umengPushHelper.getSdkConfig());

                LogUtil.debug("UmengPush", "初始化UmengPush");
                PushInitializer pushInitializer = umengPushHelper.getPushInitializer();
                MainThread.post(new PushRegisterTask(pushInitializer));
                //注册Push
                PushManager.register(umengPushHelper.getPushInitializer());
            }
        }
    }

    @Override
    public void onTerminate() {
        // Global state is released before the platform's own teardown.
        Global.release();
        super.onTerminate();
    }
}
