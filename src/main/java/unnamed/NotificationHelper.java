/*
 * Builds and posts app notifications, either in the standard title/text layout or in a custom
 * RemoteViews layout with a left or right image loaded from a URL. showNotification resolves the
 * sound key, fills tokens in the new title and content, then routes to showCustomNotification or
 * goToDraw. Both of those build through createBuilder and register a channel with createChannel
 * before posting. Channel management and the tag-based notify methods use the manager held by the
 * singleton, while the display paths look a manager up from each call's context. Every post is
 * reported to PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.R;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Created lazily in getInstance; volatile so the double-checked lock never hands another
     * thread a partly built object.
     */
    private static volatile NotificationHelper instance;
    private final NotificationManager notificationManager;
    /**
     * Style ids: 1 and 2 pick the right or left image slot of the custom layout, 3 drops the large
     * icon in the standard layout, and any other value gets the standard layout with the large
     * icon.
     */
    private final int rightImageStyle = 1;
    private final int leftImageStyle = 2;
    private final int noLargeIconStyle = 3;
    //提示音标识
    private final String iphoneVoiceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matched, together with the key above, against the voice key in getSoundUri to choose a
     * bundled sound.
     */
    private final String goldVoiceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 需要替换的字段
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Together with the name token above, searched for in the new title and content by
     * showNotification and replaced there.
     */
    private final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper(Context context) {
        // The result is cast to NotificationManager; createOrUpdateChannel and cancelAll skip
        // their work when it is null.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fills the custom layout and posts it. When an image slot is chosen and img is non-empty,
     * posting is deferred to IconLoadTask, so the notification appears only after the download
     * finishes or fails.
     */
    private void showCustomNotification(Context contextSource, NotificationChannelInfo notificationChannelBeanSource, int notificationIdSource, PendingIntent contentIntentSource, String title, String content, int msgType, String img, Uri voiceUri) {
        RemoteViews remoteViews = new RemoteViews(contextSource.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // Stays 0 for any style other than 1 or 2; both image views are then hidden and the
        // notification is posted at once with no image load.
        int imageViewId = 0;
        switch (msgType) {
            case rightImageStyle:
                imageViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(imageViewId, View.VISIBLE);
                break;
            case leftImageStyle:
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(imageViewId, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Any exception while detecting the theme is printed and the layout keeps its default text
        // colours, so the notification is still posted.
        try {
            if (isDarkTheme(contextSource)) {
                remoteViews.setTextColor(R.id.tv_title, contextSource.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, contextSource.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = this.createBuilder(contextSource, contentIntentSource, voiceUri);
        builder.setContent(remoteViews);

        NotificationManager manager = (NotificationManager)contextSource.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.createChannel(notificationChannelBeanSource,voiceUri,builder, manager);

        Notification notification = builder.build();
        // Assigned after build, so these flags replace whatever flags the builder produced.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        if (imageViewId != 0 && !TextUtils.isEmpty(img)) {
            // IconLoadListener later sets the bitmap on this RemoteViews and posts this
            // notification under notificationIdSource through this manager.
            MainThreadDispatcher.postMain(new IconLoadTask(this, contextSource, img, manager, notificationIdSource, notification, remoteViews, imageViewId));
        } else {
            if (null != manager) {
                manager.notify(notificationIdSource, notification);
                PushAutoTrackHelper.onNotify(manager,notificationIdSource, notification);
            }
        }
    }

    /**
     * Breadth-first walk of the view tree: nested ViewGroups are queued, TextViews are checked in
     * place. Returns the colour of the last non-white TextView met in that order, or 0 when there
     * is none; isColorSimilar forces 0 to opaque black, so isDarkTheme then reports false.
     */
    private int findTextColor(ViewGroup viewGroupSource) {
        LinkedList viewList = new LinkedList();
        viewList.add(viewGroupSource);
        int color = 0;

        while (viewList.size() > 0) {
            ViewGroup first = (ViewGroup) viewList.getFirst();

            for (int childIndex = 0; childIndex < first.getChildCount(); ++childIndex) {
                if (first.getChildAt(childIndex) instanceof ViewGroup) {
                    viewList.add((ViewGroup) first.getChildAt(childIndex));
                } else if (first.getChildAt(childIndex) instanceof TextView) {
                    if (((TextView) first.getChildAt(childIndex)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) first.getChildAt(childIndex)).getCurrentTextColor();
                    }
                }
            }

            // Drops the group just scanned from the head, so the loop ends once no queued groups
            // remain.
            viewList.remove(first);
        }

        return color;
    }

    /**
     * Shared base for both display paths: maximum priority, current timestamp, auto-cancel on tap,
     * the given content intent and sound. From Android O the channel's sound applies instead of
     * the builder's.
     */
    private Notification.Builder createBuilder(Context contextSource, PendingIntent contentIntentSource, Uri voiceUri) {
        // Custom ROMs get the coloured small icon; other devices get the white one.
        int smallIcon = DeviceUtils.isCustomRom() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(contextSource).setSmallIcon(smallIcon).setSound(voiceUri).setPriority(Notification.PRIORITY_MAX).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(contentIntentSource);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * Only the first call's context is used to look up the manager; contexts passed later are
     * ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the text colour of the platform's default notification layout by building an empty
     * notification, inflating its content layout and taking the colour of android.R.id.title, or
     * falling back to the breadth-first search when that view is absent.
     */
    private int findDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        // From Android N the content view is no longer prebuilt on the notification, so it is
        // requested from the builder.
        RemoteViews contentView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? builder.createContentView() : notification.contentView;
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(contentView.getLayoutId(), null, false);
        if (group.findViewById(android.R.id.title) != null) {
            return ((TextView) group.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return this.findTextColor(group);
        }
    }

    /**
     * Maps a voice key to a bundled raw sound URI made of two decoded fragments around the package
     * name and the raw resource id. Any other key yields null, which leaves the builder and
     * channel without a custom sound.
     */
    private Uri getSoundUri(Context context, String voiceKey) {
        Uri soundUri;
        // Hash codes are compared first and then confirmed with equals, so a different key sharing
        // a hash still falls through to null.
        switch (voiceKey.hashCode()) {
            case -1285336355:
                if (voiceKey.equals(iphoneVoiceKey)) {
                    soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
                   return soundUri;
                }
                break;
            case 255368344:
                if (voiceKey.equals(goldVoiceKey)) {
                    soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
                    return soundUri;
                }
        }

        soundUri = null;
        return soundUri;
    }

    /**
     * 检测系统通知是否为深色底（默认文字颜色与黑色差异较大）
     */
    private boolean isDarkTheme(Context context) {
        return !this.isColorSimilar(Color.BLACK, this.findDefaultTextColor(context));
    }

    private boolean isColorSimilar(int baseColor, int color) {
        // Forcing full alpha makes only the RGB channels count.
        int base = baseColor | 0xff000000;
        int other = color | 0xff000000;
        int redDiff = Color.red(base) - Color.red(other);
        int greenDiff = Color.green(base) - Color.green(other);
        int blueDiff = Color.blue(base) - Color.blue(other);
        // Euclidean distance in RGB space, from 0 to about 441.7. Example: black against white
        // gives differences of -255 each, sqrt(3 × 65025) ≈ 441.7, not similar; black against
        // 0x404040 gives sqrt(3 × 4096) ≈ 110.9, below 180, so similar.
        double distance = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
        return distance < 180.0D;
    }

    /**
     * Only from Android O: registers the given channel at high importance with the chosen sound
     * and binds the builder to its id. For an existing channel id the platform keeps its sound and
     * importance and only updates its name.
     */
    private void createChannel(NotificationChannelInfo bean, Uri voiceUri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(bean.channelId, bean.channelName, NotificationManager.IMPORTANCE_HIGH);
            this.setChannelSound(voiceUri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(bean.channelId);
        }
    }

    private void setChannelSound(Uri voiceUri, NotificationChannel channel) {
        // A null sound leaves the channel on the system default sound.
        if (null == voiceUri) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(voiceUri, (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }

    }

    /**
     * 是否禁音
     */
    private void configureChannelMute(boolean flag, NotificationChannel channel) {
        // Muted: no sound, lights and vibration off. Unmuted: system default notification sound,
        // lights and vibration on. Both branches set an empty vibration pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (flag) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!flag);
            channel.enableVibration(!flag);
        }
    }

    /**
     * Always allows overwrite and never mutes, so an existing channel with the same id is deleted
     * and recreated unmuted at default importance.
     */
    public void ensureChannel(NotificationChannelInfo channel) {
        createOrUpdateChannel(channel, true, false);
    }

    /**
     * 创建或者更新通知渠道
     * <p>
     * 在创建 Notification 之前调用
     *
     * @param channel        渠道
     * @param overwriteAllow 是否允许覆盖的方式创建渠道或者更新渠道名称
     * @param mute           是否设置静音
     */
    public void createOrUpdateChannel(NotificationChannelInfo channel, boolean overwriteAllow, boolean mute) {
        // Does nothing before Android O or when the held manager is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            final String channelId = channel.channelId;
            final String channelName = channel.channelName;
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                configureChannelMute(mute, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else if (overwriteAllow) {
                // Deleting first is what lets the mute settings change, since recreating an
                // existing channel cannot alter its sound or vibration. Without overwrite an
                // existing channel is left as it is.
                notificationManager.deleteNotificationChannel(channelId);
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                configureChannelMute(mute, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);

            }

        }
    }

    /**
     * 清除
     */
    public void cancelAll() {
        // Removes all notifications this app has posted; skipped when the manager is null.
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
    }

    /**
     * @param context             Context
     * @param channelBean         Channel
     * @param notificationId      通知的id
     * @param contentIntent       PendingIntent
     * @param titleOld            通知 title
     * @param contentOld          通知 content
     * @param titleNew            通知 title
     * @param contentNew          通知 content
     * @param voiceUri            voice
     * @param notificationStyleId： 类型
     */
    public void showNotification(Context context, NotificationChannelInfo channelBean, int notificationId, PendingIntent contentIntent, String titleOld, String contentOld, String titleNew, String contentNew, int notificationStyleId, String img, String voiceUri) {

        // Resolved before branching so both display paths get the same sound; an unknown key gives
        // null.
        final Uri voiceSound = getSoundUri(context, voiceUri);

        // The new texts are used only when both are non-empty; otherwise the old title and content
        // go to the standard layout whatever the style id, so no image style is shown.
        if (TextUtils.isEmpty(titleNew) || TextUtils.isEmpty(contentNew)) {
            final String title = titleOld;
            final String content = contentOld;
            goToDraw(context, channelBean, notificationId, contentIntent, title, content, voiceSound, notificationStyleId);
            return;
        }

        // The name token becomes AppConfig's city name, or this decoded fallback when that name is
        // empty.
        final String fallbackName = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String hyValue = AppConfig.getInstance().getCityName();
        String hyName = fallbackName;
        if (!TextUtils.isEmpty(hyValue)){
            hyName = hyValue;
        }
        final String valueReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});


        IAccountService iAccountService = (IAccountService) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();

        // replace substitutes every occurrence of the token, not only the first.
        if (titleNew.contains(namePlaceholder)) {
            titleNew = titleNew.replace(namePlaceholder, hyName);
        }
        if (titleNew.contains(valuePlaceholder)) {
            titleNew = titleNew.replace(valuePlaceholder, valueReplacement);
        }

        if (contentNew.contains(namePlaceholder)) {
            contentNew = contentNew.replace(namePlaceholder, hyName);
        }
        if (contentNew.contains(valuePlaceholder)) {
            contentNew = contentNew.replace(valuePlaceholder, valueReplacement);
        }

        final String title = titleNew;
        final String content = contentNew;
        // Example: style 2 with non-empty new texts goes to the custom layout with the left image;
        // style 3 goes to goToDraw without the large icon.
        if (notificationStyleId == rightImageStyle || notificationStyleId == leftImageStyle) {
            showCustomNotification(context, channelBean, notificationId, contentIntent, title, content, notificationStyleId, img,voiceSound);
            return;
        }
        goToDraw(context, channelBean, notificationId, contentIntent, title, content, voiceSound, notificationStyleId);
    }

    /**
     * Standard-layout path: sets title and text from HTML, attaches the app icon as the large icon
     * unless the style is 3, registers the channel and posts immediately.
     */
    private void goToDraw(Context context, NotificationChannelInfo channelBean, int notificationId, PendingIntent contentIntent, String title, String content, Uri voiceSound, int notificationStyleId) {
        Notification.Builder mBuilder = createBuilder(context, contentIntent, voiceSound);
        mBuilder.setContentTitle(Html.fromHtml(title));
        mBuilder.setContentText(Html.fromHtml(content));
        if (notificationStyleId != noLargeIconStyle) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager manager = (NotificationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannel(channelBean, voiceSound, mBuilder, manager);
        Notification mNotification = mBuilder.build();
        // Device type 5 also gets the ongoing flag; in both branches these flags replace those set
        // by the builder.
        if (DeviceUtils.getDeviceType() == 5) {
            mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        manager.notify(notificationId, mNotification);
        PushAutoTrackHelper.onNotify(manager,notificationId, mNotification);
    }

    /**
     * {@link NotificationManager#notify(int, Notification)}
     */
    public void notifyWithDefaultTag(int notificationId, NotificationChannelInfo channel, Notification.Builder builder, boolean overwriteAllow, boolean mute) {
        // A null tag identifies the notification by its id alone.
        notifyWithTag(null, notificationId, channel, builder, overwriteAllow, mute);
    }

    /**
     * {@link NotificationManager#notify(String, int, Notification)}
     */
    public void notifyWithTag(String notificationTag, int notificationId, NotificationChannelInfo channel, Notification.Builder builder, boolean overwriteAllow, boolean mute) {

        // Before Android O the channel argument is ignored; from O the channel is created or
        // replaced before the builder is bound to its id, since a notification on a missing
        // channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channel, overwriteAllow, mute);
            builder.setChannelId(channel.channelId);
        }

        // Uses the manager held since construction rather than one looked up from a context.
        NotificationManager manager = this.notificationManager;
        Notification notification = builder.build();
        manager.notify(notificationTag, notificationId, notification);
        PushAutoTrackHelper.onNotify(manager,notificationTag,notificationId, notification);
    }
}
