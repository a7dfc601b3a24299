package com.galneto.cleaner.business.messagebox;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener of the message box; the app re-binds it at start.
 */
public class MonitorNotificationService extends NotificationListenerService {
}
