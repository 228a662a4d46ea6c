// Stand-in for PugNotification under the obfuscated name the code calls:
// c_2.a(ctx).a().a(title).b(message).a(smallIcon).b(largeIcon).a(click).a(autoCancel).c(flags).a().a()
// = with(ctx).load().title().message().smallIcon().largeIcon().click().autoCancel().flags()
// .simple().build(). Builds a NotificationCompat notification and posts it via NotificationManager
// (channel "default" on Android 8+), each under a new id.
package a.a.a.a.a;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class c_2 {
    private static final String CHANNEL = "default";
    private static int nextId = 1;
    private final Context context;

    private c_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** with(context). */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** load(). */
    public Load a() {
        return new Load(context);
    }

    public static class Load {
        private final Context context;
        private final NotificationCompat.Builder builder;

        Load(Context context) {
            this.context = context;
            this.builder = new NotificationCompat.Builder(context, CHANNEL);
        }

        /** title. */
        public Load a(String title) {
            builder.setContentTitle(title);
            return this;
        }

        /** message. */
        public Load b(String message) {
            builder.setContentText(message).setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            return this;
        }

        /** smallIcon. */
        public Load a(int res) {
            builder.setSmallIcon(res);
            return this;
        }

        /** largeIcon. */
        public Load b(int res) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res));
            return this;
        }

        /** click. */
        public Load a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** autoCancel. */
        public Load a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** flags: Notification defaults (-1 = DEFAULT_ALL). */
        public Load c(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** simple(). */
        public Simple a() {
            return new Simple(context, builder);
        }
    }

    public static class Simple {
        private final Context context;
        private final NotificationCompat.Builder builder;

        Simple(Context context, NotificationCompat.Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        /** build(): posts the notification. */
        public void a() {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            synchronized (c_2.class) {
                manager.notify(nextId++, builder.build());
            }
        }
    }
}
