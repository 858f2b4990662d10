/*
 * Turns incoming push-service intents into registration bookkeeping or notifications the user
 * sees, on an AsyncTask worker thread. doInBackground hands the first intent to onHandleWork,
 * which routes by action: registration results (store the token, or schedule an alarm retry with
 * doubling back-off), received messages, and the retry alarm itself. Received messages go through
 * handleMessage, which filters out some pushes and offers the rest to the app as an ordered
 * broadcast. The result receiver reads the final status and, if nothing handled the push, calls
 * notifyUser on a new thread or after a picture download. The download path relies on
 * mImagePushIntent being set before the download starts, since downloadComplete reads it.
 */
package com.pushio.manager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import androidx.core.app.b0_2;
import androidx.core.app.e1_2;
import androidx.core.app.t_2;
import androidx.core.graphics.drawable.IconCompat;

import com.pushio.manager.tasks.PushIOGetImageTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the worker for one push intent and as the listener for its picture
 * download, so it holds the context and intent the later callback needs; an AsyncTask runs only
 * once, so each intent needs a new instance.
 */
class PIOFCMAsyncTask extends AsyncTask<Intent, Void, Void> implements PushIOGetImageTask.PushIOImageDownloadListener {

    /**
     * These are the extra names and the error value that onHandleWork checks on registration
     * intents; SERVICE_NOT_AVAILABLE is the only error code that leads to a scheduled retry.
     */
    private static final String KEY_UNREGISTERED = "unregistered";
    private static final String KEY_ERROR = "error";
    private static final String ERROR_TYPE_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";
    private static final String KEY_REGISTRATIONID = "registration_id";

    /**
     * Used for resources, preferences and broadcasts; the boomerang receiver overwrites it with
     * the context it is called with, so later work uses that one.
     */
    private Context mContext;
    /**
     * Holds one push intent between the start of a picture download and downloadComplete; the
     * callback builds the notification for whichever push last stored it.
     */
    private Intent mImagePushIntent;

    PIOFCMAsyncTask(Context context) {
        this.mContext = context;
    }

    //Create a notification action for the given button
    private PendingIntent createNotificationAction(Context context, String category, PIOInteractiveNotificationButton button, int notificationId, String engagementId) {

        // Button taps go to the same launcher activity as a tap on the notification body, carrying
        // the category, button id, action, notification id and engagement id as extras.
        Intent intent = new Intent(context, PushIOActivityLauncher.class);
        // FLAG_ONE_SHOT lets each button PendingIntent fire once; FLAG_IMMUTABLE is added only
        // from API 23, where it exists, and adding works because the two flags are separate bits.
        int pendingFlags = PendingIntent.FLAG_ONE_SHOT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags += PendingIntent.FLAG_IMMUTABLE;
        }

        PIOLogger.v("ButtonInfo ::" + button.getId() + button.getAction());

        intent.putExtra("orcl_category", category);
        intent.putExtra("id", button.getId());
        intent.putExtra("action", button.getAction());
        intent.putExtra("notification_id", notificationId);
        intent.putExtra(PushIOManager.PUSHIO_ENGAGEMENTID_KEY, engagementId);
        // Using the button id as the action makes each button's Intent differ under Intent
        // equality, so buttons on one notification do not share a single PendingIntent even when
        // request codes collide.
        intent.setAction(button.getId());

        // The random draw is truncated before the multiply: 0.5 gives 2500, and with notification
        // id 3 the code is 7500; when the notification id is 0, as in stacked mode, every request
        // code is 0.
        int requestCode = (int) (Math.random() * 5000) * notificationId;

        // Create the PendingIntent
        return PendingIntent.getActivity(context, requestCode, intent, pendingFlags);
    }

    /**
     * Returns a copy scaled to wantedHeight; wantedWidth is kept as passed unless the source is
     * taller than wide, in which case it is recomputed to keep the aspect ratio. A null bitmap is
     * returned unchanged.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        if (bitmap != null) { 
        	int scaledWidth = bitmap.getWidth();
        	int scaledHeight = bitmap.getHeight();
	        // Portrait example: a 600x900 source with wantedHeight 576 gives factor 900/576 =
	        // 1.5625 and width round(600/1.5625) = 384, so the result is 384x576; square and
	        // landscape sources are stretched to exactly wantedWidth x wantedHeight.
	        if(scaledWidth <= scaledHeight ) {
	        	if(scaledHeight > scaledWidth) {
	        		float factor = (float)scaledHeight / wantedHeight;
	        		wantedWidth = Math.round(scaledWidth / factor);
	        	} 
	        }
	        bitmap = Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
        }
        return bitmap;
    }
    
    /**
     * Fits a downloaded picture to the expanded notification: wider-than-tall images are scaled,
     * all others are widened with transparent padding. A null bitmap comes back as null.
     */
    private Bitmap prepareNotifImage(Bitmap bitmap) {
        // Get screen resolution
        DisplayMetrics metrics = this.mContext.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenDpi = metrics.densityDpi;
    	
    	// Preferred image height: 192 dp in pixels
    	int mediumDpi = 160;
    	// Converts 192 dp to pixels with integer math, multiplying before dividing: at 480 dpi,
    	// 192*480/160 = 576 px.
    	int imageDisplayHeight = (int)(192 * screenDpi/mediumDpi);

        if (bitmap != null) {
	        int wantedWidth = bitmap.getWidth();
	        int wantedHeight = bitmap.getHeight();

	        // Only a strictly wider image takes this branch; square images go to the padding
	        // branch.
	        if(wantedWidth > wantedHeight) {    // Image is Landscape oriented
	        	// Resize image
		    	int imageDisplayWidth = (int)(384 * screenDpi/mediumDpi); // 384 dp in pixels

	            // Calculate wanted width, capped by the screen width
	            if(imageDisplayWidth <= screenWidth){
	            	wantedWidth = imageDisplayWidth;
		        } else {
		        	// At 480 dpi the 384 dp target is 1152 px; on a 1080 px wide screen the cap
		        	// gives 1080, so the image becomes 1080x576 whatever its original ratio.
		        	wantedWidth = screenWidth;
		        }

	            // Scale the image now
	            bitmap = scaleBitmap(bitmap, wantedWidth, imageDisplayHeight);

            } else { // Image is Portrait oriented
            	// Here the picture is not scaled; its width grows by the gap between it and a
            	// quarter of the target height. At 480 dpi, 576/4 = 144, so a 400 px wide image
            	// gets diff 256, a 656 px canvas and a left offset of 128, leaving 128 transparent
            	// pixels on each side.
            	int diff =  Math.abs(wantedWidth - (imageDisplayHeight/4));
            	// Only the width is padded (pT and padTop are 0), so the image keeps its own
            	// height.
            	bitmap = getPaddedBitmap(bitmap, diff, 0, diff/2, 0);
	        }
        }

        return bitmap;
    }
    
    /**
     * pL and pT enlarge the canvas, while padLeft and padTop place the source inside it; they are
     * independent, so centring needs padLeft = pL/2. A null source gives null.
     */
    private Bitmap getPaddedBitmap(Bitmap srcBitmap, int pL, int pT, int padLeft, int padTop){
        Bitmap paddedBitmap = null;
        if (srcBitmap != null) {
            int width = srcBitmap.getWidth() + pL;
            int height = srcBitmap.getHeight() + pT;
        	// The new bitmap uses the source's pixel config, and the transparent fill leaves the
        	// added margins see-through.
        	paddedBitmap = Bitmap.createBitmap(width, height, srcBitmap.getConfig());
            Canvas canvas = new Canvas(paddedBitmap);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(srcBitmap, padLeft, padTop, null);
        }

        return paddedBitmap;
    }
 
    /**
     * Advances the persisted notification counter and returns the new value, so each non-stacked
     * notification gets its own id: a stored 4 becomes 5, which is both saved and returned.
     */
    private int getAndIncrementNotificationCount(){
        int count = PIOAppConfigManager.INSTANCE.getNotificationCount();

        count++;
        PIOAppConfigManager.INSTANCE.setNotificationCount(count);

        return count;
    }

    /**
     * Picks the title in this order: payload title, app label resource, the app's non-localized
     * label, then the start of the alert text; returns null if all are empty.
     */
    private String getNotificationTitle(Intent intent) {
        String title = intent.hasExtra("title") ? intent.getStringExtra("title") : null;
        if(TextUtils.isEmpty(title)) {
            // labelRes is 0 when the app has no label resource, which is why the non-localized
            // label is tried next.
            if(mContext.getApplicationInfo().labelRes > 0) {
                title = mContext.getString(mContext.getApplicationInfo().labelRes);
            } else if (!TextUtils.isEmpty(mContext.getApplicationInfo().nonLocalizedLabel)) {
                title = mContext.getApplicationInfo().nonLocalizedLabel.toString();
            }
        }
        if ((TextUtils.isEmpty(title)) && intent.hasExtra("alert")) {
            String tempStr = intent.getStringExtra("alert");
            if(!TextUtils.isEmpty(tempStr)) {
                // Alerts of 30 characters or more are cut to 30 plus "...": a 45-character alert
                // gives a 33-character title, and one of exactly 30 characters also gets the
                // ellipsis.
                if (tempStr.length() >= 30) {
                    title = tempStr.substring(0, 30) + "...";
                } else {
                    title = tempStr;
                }
            }
        }
        return title;
    }

    /**
     * PushIOGetImageTask calls this when the picture download ends; it pairs the bitmap with the
     * intent saved before the download, and a null bitmap gives a notification without the picture
     * style.
     */
    @Override
    public void downloadComplete(Bitmap bitmap) {
        notifyUser(this.mContext, mImagePushIntent, bitmap);
    }

    /**
     * Builds and shows one notification for a push intent, with an optional downloaded image; it
     * is called from a plain thread started by the result receiver, or from downloadComplete.
     */
    private void notifyUser(Context context, Intent intent, Bitmap image) {

        if(intent == null){
            PIOLogger.v("PIOFCMAT nU Received null intent");
            return;
        }

        // Config is initialised before anything reads the stacked flag, icons or colour from it.
        PIOAppConfigManager.INSTANCE.init(this.mContext);
        e1_2 notificationManager = e1_2.d(this.mContext);
        String title = getNotificationTitle(intent);
        String message = intent.hasExtra("alert") ? intent.getStringExtra("alert") :"";
        // In stacked mode every push uses id 0, so each reuses the same notification id and
        // request code; otherwise a fresh counter value is used, for example 5, then 6.
        int id = PIOAppConfigManager.INSTANCE.getNotificationStacked() ? 0 : getAndIncrementNotificationCount();
        PIOLogger.v("PIOFCMAT nU message: " +message);

        Intent notifIntent = new Intent(context, PushIOActivityLauncher.class);
        String pushIOLaunchSource = "pushNotification";
        notifIntent.putExtra("pushIOLaunchSource",pushIOLaunchSource);
        // CLEAR_TOP with SINGLE_TOP lets an existing launcher instance receive the intent instead
        // of a new copy on top; NEW_TASK is needed to start an activity from a non-activity
        // context.
        notifIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // All push extras are copied, so the launcher sees the full payload, including the
        // engagement id.
        notifIntent.putExtras(intent);

        // With the shared id 0, FLAG_UPDATE_CURRENT puts the newest extras into the existing
        // PendingIntent, so a tap opens the latest payload; non-stacked notifications get one-shot
        // PendingIntents.
        int pendingFlags = PIOAppConfigManager.INSTANCE.getNotificationStacked() ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_ONE_SHOT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags += PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, notifIntent, pendingFlags);

        //Set small icon based on value set by app in PIOAppConfigManager else use default icon of the app
        int defaultIconResId;
        // The badge extra names a drawable in the app package; getIdentifier returns 0 when no
        // such drawable exists (say "ic_sale" without a matching file), which falls back to the
        // configured icon, then the app icon, then the platform default.
        if(intent.hasExtra("badge")) {
            String badge = intent.getStringExtra("badge");
            defaultIconResId = mContext.getResources().getIdentifier(badge, "drawable", mContext.getPackageName());
            if (defaultIconResId == 0) {
                int configuredIcon = PIOAppConfigManager.INSTANCE.getDefaultSmallIcon();
                int appIcon = mContext.getApplicationInfo() != null ? mContext.getApplicationInfo().icon : 0;
                defaultIconResId = configuredIcon != 0 ? configuredIcon : (appIcon != 0 ? appIcon : android.R.drawable.sym_def_app_icon);
            }
        } else if(PIOAppConfigManager.INSTANCE.getDefaultSmallIcon() != 0) {
            defaultIconResId = PIOAppConfigManager.INSTANCE.getDefaultSmallIcon();
        } else {
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            if (appInfo != null) {
                defaultIconResId = appInfo.icon != 0 ? appInfo.icon : android.R.drawable.sym_def_app_icon;
            } else {
                defaultIconResId = android.R.drawable.sym_def_app_icon;
            }
        }

        //Set custom sound
        Uri soundUri = null;
        if (intent.hasExtra("sound")) {
            String soundUriString = "android.resource://" + mContext.getApplicationContext().getApplicationInfo().packageName + "/raw/" + intent.getStringExtra("sound");
            soundUri = Uri.parse(soundUriString);
        }

        //if android version is Android 8.0 or higher
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            PIONotificationManager.INSTANCE.init(this.mContext);
            if(PIONotificationManager.INSTANCE.getNotificationChannel() == null) {
                PIONotificationManager.INSTANCE.createNotificationChannel();
            }
        }

        PIOLogger.v("PIOFCMAT nU building notification");
        // The builder starts from the alert text, chosen icon, title, tap PendingIntent and the
        // RSYS_Default_Channel string; later steps call this same builder in order for sound, text
        // style, large icon, colour, picture style, buttons and carousel.
        b0_2.e_2 builder = new b0_2.e_2(this.mContext, "RSYS_Default_Channel")
                .q(message)
                .F(defaultIconResId)
                .r(title)
                .p(resultPendingIntent)
                .C(2)
                .m(true)
                .n("RSYS_Default_Channel");

        //Adjust the notification builder for large icon, color, sound & bigTextStyle
        //Check for default sound
        if(soundUri == null) {
            // With no custom sound, the platform default sound is requested.
            builder.u(Notification.DEFAULT_SOUND);
        } else {
            builder.H(soundUri);
        }
        b0_2.c_2 bigTextStyle = new b0_2.c_2();
        bigTextStyle.q(message);
        bigTextStyle.r(title);
        builder.I(bigTextStyle);

        //Set large icon based on value set by app in PIOAppConfigManager
        if(PIOAppConfigManager.INSTANCE.getDefaultLargeIcon() != 0) {
            // The configured large icon is decoded again for each notification and is used only
            // when a non-zero resource id is configured.
            Bitmap defaultLargeIcon = BitmapFactory.decodeResource(mContext.getResources(), PIOAppConfigManager.INSTANCE.getDefaultLargeIcon());
            builder.x(defaultLargeIcon);
        }

        // A colour of 0 means none is configured, so neither the colour nor the icon tint is
        // applied.
        int pbColor = PIOAppConfigManager.INSTANCE.getSmallIconColor();
        if (pbColor != 0) {
            builder.o(pbColor);
            // Tint the image -- should only be done for SDK >= M
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (defaultIconResId > 0)) {
                Bitmap smallIconBitmap = BitmapFactory.decodeResource(mContext.getResources(), defaultIconResId);
                IconCompat icon = IconCompat.f(PIONotificationManager.INSTANCE.tintImage(smallIconBitmap, pbColor));
                builder.G(icon);
            }
        }

        PIOLogger.v("PIOFCMAT nU image: " +image);
        if (image != null) {
            // prepareNotifImage scales landscape pictures and pads the others before the picture
            // style is built together with the alert text.
            image = prepareNotifImage(image);
            if(image != null) {
                b0_2.b_2 imageStyle = new b0_2.b_2();
                imageStyle.t(message);
                imageStyle.r(image);
                builder.I(imageStyle);
            }
        }

        //Check for interactive notification button
        if(intent.hasExtra("orcl_category") && intent.hasExtra("orcl_btns")){
            PIOLogger.v("PIOGTS nU Interactive notification");
            String category = intent.getStringExtra("orcl_category");
            if(!TextUtils.isEmpty(category)){
                String jsonButtonsCategory = intent.getStringExtra("orcl_btns");
                // Payload buttons are parsed first and then matched against the categories in the
                // bundled asset; a match there takes precedence over categories stored on the
                // device.
                PIOInteractiveNotificationCategory categoryFromIntent = parseInteractiveNotificationJsonFromPayload(category, jsonButtonsCategory);
                List<PIOInteractiveNotificationCategory> categories = getPredefinedNotificationCategories();
                // ifPredefinedCategory copies payload actions onto asset buttons with the same id
                // and returns the asset category, so labels come from app string resources, not
                // from the payload.
                PIOInteractiveNotificationCategory returnCategory = ifPredefinedCategory(categoryFromIntent, categories);
                if(returnCategory != null) {
                    PIOLogger.v("Building actions");
                    List<PIOInteractiveNotificationButton> buttons = returnCategory.getInteractiveNotificationButtons();
                    for (PIOInteractiveNotificationButton button : buttons) {
                        PIOLogger.v("PIOFCMAT nU button: " + button.getId());
                        // Each button gets its own PendingIntent tied to this notification id and
                        // the payload's engagement id.
                        PendingIntent pendingIntent = createNotificationAction(context, category, button, id, intent.getStringExtra(PushIOManager.PUSHIO_ENGAGEMENTID_KEY));
                        builder.a(0, button.getLabel(), pendingIntent);
                    }
                } else if(categoryFromIntent != null) {
                    PushIOPersistenceManager persistenceManager = new PushIOPersistenceManager(context);
                    String key = "pushio_notification_category_" + category;

                    if(persistenceManager.containsKey(key)){
                        PIOInteractiveNotificationCategory storedCategory = PIOInteractiveNotificationCategory.getObject(persistenceManager.getString(key));
                        if(storedCategory != null){

                            //Loop through all stored interactive notification buttons
                            for (PIOInteractiveNotificationButton storedButton : storedCategory.getInteractiveNotificationButtons()){

                                //Compare them with received interactive notification buttons
                                for (PIOInteractiveNotificationButton receivedButton : categoryFromIntent.getInteractiveNotificationButtons()){

                                    if(!TextUtils.isEmpty(storedButton.getId()) && storedButton.getId().equalsIgnoreCase(receivedButton.getId())){
                                        PIOLogger.v("Action :: " + receivedButton.getAction());

                                        // For each button id that matches (ignoring case), a
                                        // stored BG action is cleared and any other stored action
                                        // is replaced by the payload's; these changes are made
                                        // only on the object read from storage and are not written
                                        // back.
                                        if(!TextUtils.isEmpty(storedButton.getAction()) && storedButton.getAction().equalsIgnoreCase("BG")) {
                                            //Stored action is "BG": clear it
                                            storedButton.setAction(null);
                                        } else {
                                            //Otherwise take the action from the payload
                                            storedButton.setAction(receivedButton.getAction());
                                        }
                                    }
                                }
                            }

                            //Display notification button
                            for (PIOInteractiveNotificationButton button : storedCategory.getInteractiveNotificationButtons()){
                                // Buttons come from the stored category, so labels are the stored
                                // ones and only ids found in the payload take the payload action.
                                PendingIntent pendingIntent = createNotificationAction(context, category, button, id, intent.getStringExtra(PushIOManager.PUSHIO_ENGAGEMENTID_KEY));
                                builder.a(0, button.getLabel(), pendingIntent);
                            }
                        }
                    } else {
                        // A category found neither in the asset nor in storage leaves the
                        // notification without buttons.
                        PIOLogger.e("PIOFCMAT nU unknown custom notification category: " + category);
                    }
                }
            }
        }

        // rsys_acar marks a carousel push; buildCarousel gets the builder and notification id, and
        // when it returns null the plain notification is shown instead.
        if(intent.hasExtra("rsys_acar")) {
            PIONotificationManager.INSTANCE.init(this.mContext);
            RemoteViews carouselView = PIONotificationManager.INSTANCE.buildCarousel(intent, id, builder);
            
            if(carouselView != null) {
            	// Set small icon
            	carouselView.setImageViewResource(R.id_2.custom_notification_icon, defaultIconResId);
            	carouselView.setTextViewText(R.id_2.notification_content_title, title);
            	carouselView.setTextViewText(R.id_2.notification_content_text, message);

                // Set custom notification view
                b0_2.b_2 style = new b0_2.b_2();
                builder.I(style).s(carouselView);

                //Remove old big view notification
                PushIOPersistenceManager persistenceManager = new PushIOPersistenceManager(this.mContext);
                // The id of the previous carousel notification is read before it is overwritten;
                // -1 is the default when none was stored.
                int notifId = persistenceManager.getInt("last_carousel_notifid", -1);
                notificationManager.b(notifId);
                // Store the last expanded carousel id
                persistenceManager.putInt("last_carousel_notifid", id);
                // Only one carousel is tracked: this id replaces the previous one, and the saved
                // position entry is removed for the new carousel.
                persistenceManager.remove("carousel_position");
            }
        }

        PIOLogger.v("PIOFCMAT nU Displaying notification");
        //Display the notification
        notificationManager.g(id, builder.c());
    }


    // Handles registration results, received pushes and registration retries
    public final void onHandleWork(Intent intent) {
        // Dispatch is by action: REGISTRATION from GCM or ADM, RECEIVE from GCM or ADM, or the
        // RETRY action this method schedules; any other action does nothing.
        PIOLogger.v("PIOFCMAT oHW Push Broadcast");
        try {
            if (intent == null) {
                PIOLogger.e("PIOFCMAT oHW Null Intent found. Skipping the GCM Registration.");
                return;
            }

            PIOCommonUtils.dumpIntent(intent);
            String action = intent.getAction();
            PIOLogger.d("PIOFCMAT oHW Push Broadcast Action: " + action);

            if (action.equals("com.google.android.c2dm.intent.REGISTRATION") || action.equals("com.amazon.device.messaging.intent.REGISTRATION")) {
                PushIOPersistenceManager persistenceManager = new PushIOPersistenceManager(PIOFCMAsyncTask.this.mContext);

                if (intent.hasExtra(KEY_ERROR)) {
                    // Only SERVICE_NOT_AVAILABLE schedules a retry; any other error code is logged
                    // and dropped.
                    if (intent.getStringExtra(KEY_ERROR).equals(ERROR_TYPE_SERVICE_NOT_AVAILABLE)) {

                        long lastBackOffTime = persistenceManager.getLong("retry_backoff_time");
                        // A stored 0 means no retry has happened yet, so the first wait is 1000
                        // ms.
                        lastBackOffTime = lastBackOffTime == 0 ? 1000L : lastBackOffTime;

                        // ELAPSED_REALTIME counts from boot, sleep included, and does not wake the
                        // device, so the retry fires once the device is awake after the wait.
                        long timeTowait = SystemClock.elapsedRealtime() + lastBackOffTime;

                        Intent retryIntent = new Intent("com.pushio.manager.push.intent.RETRY");
                        int pendingFlags = 0;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingFlags += PendingIntent.FLAG_IMMUTABLE;
                        }

                        // Request code 0 with the same action gives the same PendingIntent each
                        // time, so a new failure replaces the pending alarm instead of adding
                        // another.
                        PendingIntent appIntent = PendingIntent.getBroadcast(PIOFCMAsyncTask.this.mContext, 0, retryIntent, pendingFlags);

                        AlarmManager alarmManager = (AlarmManager) PIOFCMAsyncTask.this.mContext.getSystemService(Context.ALARM_SERVICE);
                        alarmManager.set(AlarmManager.ELAPSED_REALTIME, timeTowait, appIntent);

                        PIOLogger.e("PIOFCMAT oHW Push source registration error. Not available. Retrying in " + lastBackOffTime + " MS");

                        // Double the back-off, capped at four hours
                        lastBackOffTime *= 2;
                        // Waits run 1000, 2000, 4000 up to 8,192,000 ms; the next doubling,
                        // 16,384,000, is capped at 14,400,000 ms (four hours), which then repeats
                        // until a registration succeeds.
                        if (lastBackOffTime > 14400000L) {
                            lastBackOffTime = 14400000L;
                        }

                        persistenceManager.putLong("retry_backoff_time", lastBackOffTime);
                    } else {
                        PIOLogger.e("PIOFCMAT oHW Push source registration error. Code=" + intent.getStringExtra(KEY_ERROR));
                    }
                } else if (intent.hasExtra(KEY_UNREGISTERED)) {
                    //Check Notification Service Provider if set or not.
                    PIOConfigurationManager configurationManager = PIOConfigurationManager.INSTANCE;
                    // The configured provider decides how the unregistered extra is read: as a
                    // device id string for GCM, as a boolean for any other provider.
                    String notificationServiceProvider = configurationManager.getNotificationService();
                    if (!TextUtils.isEmpty(notificationServiceProvider)) {
                        if (notificationServiceProvider.equalsIgnoreCase("GCM")) {
                            String deviceId = intent.getStringExtra(KEY_UNREGISTERED);
                            PIOLogger.w("PIOFCMAT oHW unregistered: " + deviceId);
                        }  else {
                            try {
                                boolean isUnregistered = intent.getBooleanExtra(KEY_UNREGISTERED, false);
                                if(isUnregistered){
                                    PIOLogger.i("PIOFCMAT oHI Unregistered from ADM.");
                                    configurationManager.setProjectId(null);
                                    PushIOManager pushIOManager = PushIOManager.getInstance(this.mContext);
                                    pushIOManager.registerApp();
                                }
                            } catch(ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (!action.equals("com.google.android.c2dm.intent.REGISTRATION") && intent.hasExtra(KEY_REGISTRATIONID)) {
                    String deviceToken = intent.getStringExtra(KEY_REGISTRATIONID);
                    PIOLogger.i("PIOFCMAT oHW Push registration received. id: " + deviceToken);

                    // The token is saved, the back-off reset to 0 so a later failure starts again
                    // at 1000 ms, and the app's versionCode stored before registerApp runs.
                    persistenceManager.putString("registration_key", deviceToken);
                    persistenceManager.putLong("retry_backoff_time", 0); // Reset the retry timer
                    // getPackageInfo can throw NameNotFoundException, which the outer catch logs
                    // by message.
                    int appVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    persistenceManager.putInt("last_version", appVersion);

                    PushIOManager pushIOManager = PushIOManager.getInstance(this.mContext);
                    pushIOManager.registerApp();

                    PIOLogger.d("PIOFCMAT oHW Device Token: " + deviceToken);
                }
            }
            // Handle data messages and other messages
            else if (action.equals("com.google.android.c2dm.intent.RECEIVE") || action.equals("com.amazon.device.messaging.intent.RECEIVE")) {
                PIOLogger.v("PIOFCMAT oHW Push received!");
                //FCM compatibility
                if (PIOCommonUtils.hasFCM()) {
                    // When FCM is present, a RECEIVE intent without the "fr" extra is dropped as a
                    // copy of the same push delivered through FCM.
                    if (!intent.hasExtra("fr")) {
                        PIOLogger.v("PIOFCMAT oHW Ignoring duplicate GCM push since app is using FCM");
                        return;
                    }
                }

                PIOLogger.d("[PIOEngagement] Received push with payload: " + intentToString(intent));

                PushIOPersistenceManager persistenceManager = new PushIOPersistenceManager(this.mContext.getApplicationContext());
                String registeredService = persistenceManager.getString("notification_service");

                // Messages are handled only when the stored notification_service is GCM, compared
                // ignoring case; otherwise they are logged and ignored.
                if (!TextUtils.isEmpty(registeredService)) {
                    if (registeredService.equalsIgnoreCase(("GCM"))) {
                        handleMessage(intent);
                    } else {
                        PIOLogger.w("PIOFCMAT oHW Push service registered is different from this message sender. Received message will be ignored");
                    }
                } else {
                    PIOLogger.w("PIOFCMAT oHW No push service registered. Received message will be ignored");
                }
            } else if (action.equals("com.pushio.manager.push.intent.RETRY")) {
                PIOLogger.d("PIOFCMAT oHI Retry received.");

                // The retry rebuilds the registration request for the stored service: the GCM
                // registration service with the stored sender id, or an explicit form of the ADM
                // REGISTER intent; a null result is logged as no supported service.
                Intent pushIOIntent = null;
                PushIOPersistenceManager persistenceManager = new PushIOPersistenceManager(mContext);
                String currentService = persistenceManager.getString("notification_service");

                if ("GCM".equalsIgnoreCase(currentService)) {
                    pushIOIntent = new Intent(mContext, PIOGCMRegistrationIntentService.class);
                    String senderId = persistenceManager.getString("project_id");

                    pushIOIntent.putExtra("sender", senderId);
                } else {
                    Intent admIntent = new Intent("com.amazon.device.messaging.intent.REGISTER");
                    pushIOIntent = PIOCommonUtils.createExplicitFromImplicitIntent(mContext, admIntent);
                }

                if (pushIOIntent != null) {
                    int pendingFlags = 0;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingFlags += PendingIntent.FLAG_IMMUTABLE;
                    }
                    // The app extra carries a broadcast PendingIntent from an empty Intent, whose
                    // creator package is this app.
                    PendingIntent app = PendingIntent.getBroadcast(mContext, 0, new Intent(), pendingFlags);
                    pushIOIntent.putExtra("app", app);

                    t_2.enqueueWork(mContext, PIOGCMRegistrationIntentService.class, 5000, pushIOIntent);
                } else {
                    PIOLogger.w("PIOFCMAT oHW Device supports no known notification services.");
                }
            }
        } catch(PackageManager.NameNotFoundException e) {
            PIOLogger.e(e.getMessage());
        } catch (Exception e) {
            // Any other exception goes to the crash log manager with the current thread instead of
            // escaping the background task.
            PIOCrashLogManager.getInstance(this.mContext).handleException(e, Thread.currentThread());
        }
    }

    /**
     * Filters a received push before offering it to the app: action_one replies and event-action
     * pushes stop here, badge pushes update the count and stop unless they carry an engagement id,
     * and everything else goes out as an ordered broadcast.
     */
    private void handleMessage(Intent intent) {

        // Check if message has engagement action
        if(intent.hasExtra("action_key")){
            String aStr = intent.getStringExtra("action_key");
            PIOLogger.v("PIOFCMAT hM aStr: " + aStr);
            // action_one pushes end here, with no notification and no broadcast.
            if(!TextUtils.isEmpty(aStr) && "action_one".equalsIgnoreCase(aStr)){
                return;
            }
        }

        // Check if message has an event action
        if(intent.hasExtra("p_event_action")){
            PIOLogger.v("PIOFCMAT hM intent hasExtra - PushIOConstants.PUSH_KEY_EVENT_ACTION)");
            PushIOPushHandler pushHandler = PushIOPushHandler.INSTANCE;
            PushIOLocalEventProcessor eventProcessor = PushIOLocalEventProcessor.getInstance(mContext);
            // The local event processor is registered once with the shared handler and reused for
            // later pushes.
            if (!pushHandler.hasRegisteredListener(eventProcessor)) {
                pushHandler.registerPushMessageListener(eventProcessor);
            }
            pushHandler.handlePushMessage(mContext, intent);
            return;
        } else {
            //Check if the message has Badge Count
            if(intent.hasExtra("mc_badge")){
                String badge = intent.getStringExtra("mc_badge");
                PIOLogger.v("PIOFCMAT hM Badge Count ::" + badge);
                if(!TextUtils.isEmpty(badge)){
                    try {
                        // A non-numeric value such as "3a" throws, and the push is then dropped
                        // entirely, even if it has an engagement id.
                        int badgeCount = Integer.parseInt(badge);
                        PIOBadgeManager badgeManager = PIOBadgeManager.getInstance(mContext);
                        badgeManager.setBadgeCount(badgeCount, false);
                    } catch (Exception e) {
                        PIOLogger.d("PIOFCMAT badgeCount is invalid");
                        return;
                    }
                }
                //Skip user notification if it is silent push
                if(!intent.hasExtra(PushIOManager.PUSHIO_ENGAGEMENTID_KEY)){
                    return;
                }
            }
        }

        String pkg = mContext.getPackageName();
        // For package com.example.app this gives action com.example.app.PUSHIOPUSH and permission
        // com.example.app.permission.PUSHIO_MESSAGE; setPackage keeps delivery inside the app, and
        // receivers must hold that permission.
        String broadcastIntentName = pkg + ".PUSHIOPUSH";
        String permission = pkg + ".permission.PUSHIO_MESSAGE";

        Intent broadcastIntent = new Intent(broadcastIntentName);
        broadcastIntent.putExtras(intent);
        broadcastIntent.setPackage(pkg);
        // mBoomerangReceiver is the result receiver: it runs after every app receiver has seen the
        // broadcast and reads the status they left in the result extras.
        mContext.sendOrderedBroadcast(broadcastIntent, permission, mBoomerangReceiver, null, 0, null, null);
    }

    /**
     * Decides from the ordered broadcast's final status whether the SDK shows the notification
     * itself.
     */
    private BroadcastReceiver mBoomerangReceiver = new BroadcastReceiver() {
        @Override
        @PIOGenerated
        public void onReceive(Context context, Intent intent) {
            // The stored context is replaced by the receiver's context before any further work.
            mContext = context;
            // getResultExtras(true) returns an empty bundle when no receiver set one, so the
            // status then falls back to PUSH_UNHANDLED.
            Bundle resultExtras = getResultExtras(true);
            int result = resultExtras.getInt(PushIOManager.PUSH_STATUS, PushIOManager.PUSH_UNHANDLED);

            // A receiver that reported showing its own notification ends processing here.
            if(result == PushIOManager.PUSH_HANDLED_NOTIFICATION){
                return;
            }

            // An in-app handled push only has its engagement key stored; no notification is built.
            if(result == PushIOManager.PUSH_HANDLED_IN_APP){
                //Store the engagement key for the in-app notification
                PIOEngagementManager.getInstance(PIOFCMAsyncTask.this.mContext).storeEngagementKey(intent);
                PIOLogger.v("PIOFCMAT Not reporting Active Launch");
                return;
            }

            if(result == PushIOManager.PUSH_UNHANDLED){

                // The app status is only logged, so an open app still gets the notification below.
                PIOAppLifecycleManager.AppStatus aStatus = PIOAppLifecycleManager.INSTANCE.getCurrentAppStatus();
                PIOLogger.v("PIOFCMAT App Status: " + aStatus);
                if(aStatus == PIOAppLifecycleManager.AppStatus.OPEN){
                    PIOLogger.v("PIOFCMAT Not reporting Active Launch");
                }

                // Unhandled pushes without alert text get no notification.
                if (intent.hasExtra("alert") && !TextUtils.isEmpty(intent.getStringExtra("alert"))) {
                    String carouselArr = null;
                    String imgUrl = null;
                    // A carousel payload takes priority: p_img is read only when rsys_acar is
                    // missing or empty.
                    if(intent.hasExtra("rsys_acar") && !TextUtils.isEmpty(intent.getStringExtra("rsys_acar")))
                        carouselArr = intent.getStringExtra("rsys_acar");
                    else if (intent.hasExtra("p_img") && !TextUtils.isEmpty(intent.getStringExtra("p_img")))
                        imgUrl = intent.getStringExtra("p_img");

                    if(TextUtils.isEmpty(carouselArr)) {
                        // context and intent are captured from onReceive, so notifyUser uses them
                        // after onReceive has returned.
                        if(imgUrl == null) {
                            // Build the notification off the receiver thread
                            new Thread(new Runnable() {
                                public void run() {
                                    notifyUser(context, intent, null);
                                }
                            }).start();
                        } else {
                            PIOLogger.v("PIOFCMAT Image: " +imgUrl);
                            PushIOGetImageTask imageTask = new PushIOGetImageTask();
                            // The intent has to be stored before execute because downloadComplete
                            // reads this field; a second picture push that arrives before the
                            // first download ends replaces it.
                            mImagePushIntent = intent;
                            imageTask.registerPushIOImageDownloadListener(PIOFCMAsyncTask.this);
                            imageTask.execute(imgUrl);
                        }
                    } else {
                        // Build the notification off the receiver thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Carousel pushes pass no image; notifyUser sees rsys_acar and
                                // asks PIONotificationManager to build the carousel view.
                                notifyUser(context, intent, null);
                            }

                        }).start();
                    }
                }
            }
        }
    };


    /**
     * Builds a notification category from the buttons JSON array sent in the push payload.
     * @param payloadExtraCategory category name from the payload
     * @param customCategory JSON array of buttons
     * @return the category, or null if the JSON or a button cannot be parsed
     */
    public PIOInteractiveNotificationCategory parseInteractiveNotificationJsonFromPayload(String payloadExtraCategory, String customCategory) {

        // Empty JSON gives a category with no buttons and no name set; entries that are not
        // objects are skipped, but one button that fails to parse rejects the whole category.
        PIOInteractiveNotificationCategory notificationCategory = new PIOInteractiveNotificationCategory();

        if (!TextUtils.isEmpty(customCategory)) {
            PIOCommonUtils.printToLog(customCategory);
            try {
                // For example, an array holding an object, the string "x" and another object
                // yields two buttons, because optJSONObject returns null for the string.
                JSONArray jsonArray = new JSONArray(customCategory);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(index);
                    if (jsonObject != null) {
                        String buttonString = jsonObject.toString();
                        PIOInteractiveNotificationButton button = PIOInteractiveNotificationButton.getObject(buttonString);
                        if (button != null)
                            notificationCategory.addInteractiveNotificationButton(button);
                        else {
                            PIOLogger.v("PIOFCMAT pINJFP button is null at " + index);
                            return null;
                        }
                    }
                }

                // The name is set only after every button has parsed.
                notificationCategory.setCategory(payloadExtraCategory);

            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return notificationCategory;
    }

    /**
     * Each entry under PIOInteractiveNotificationButtonCategory in the asset becomes a category
     * whose buttons take labels from string resources named pio_<id>; a missing asset or bad JSON
     * is printed and leaves whatever categories were built before the failure, possibly none.
     */
    private List<PIOInteractiveNotificationCategory> getPredefinedNotificationCategories(){
        PIOLogger.v("PIOFCMAT In jsonParsing");
        List<PIOInteractiveNotificationCategory> predefinedInteractiveNotificationButtonCategories = new ArrayList<>();

        String data = "";
        try {
            InputStream inputStream = mContext.getAssets().open("PIONotificationCategories.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined with a newline, and the whole text is then parsed as one JSON
                // object.
                data = data + line + "\n";
            }

            if (!TextUtils.isEmpty(data)) {
                JSONObject interactiveNotificationButtonCategories = new JSONObject(data);

                JSONArray jsonArray = interactiveNotificationButtonCategories.getJSONArray("PIOInteractiveNotificationButtonCategory");
                for (int i = 0; i < jsonArray.length(); i++) {
                    PIOInteractiveNotificationCategory pioInteractiveNotificationCategory = new PIOInteractiveNotificationCategory();
                    pioInteractiveNotificationCategory.setCategory(PIOCommonUtils.optString(jsonArray.getJSONObject(i), "categoryId"));
                    JSONArray interactiveNotificationButtonArray = jsonArray.getJSONObject(i).optJSONArray("PIOInteractiveNotificationButton");
                    // Categories without a button array are left out of the list.
                    if(interactiveNotificationButtonArray != null) {
                        for (int j = 0; j < interactiveNotificationButtonArray.length(); j++) {
                            String buttonId = PIOCommonUtils.optString(interactiveNotificationButtonArray.getJSONObject(j), "id");
                            PIOLogger.v("PIOFCMAT buttonId: " + buttonId);
                            String appPackageName = mContext.getPackageName();
                            // Button id "yes" maps to the string resource pio_yes in the app
                            // package; getIdentifier returns 0 when no such resource exists.
                            int buttonLabelResId = mContext.getResources().getIdentifier("pio_"+buttonId, "string", appPackageName);
                            PIOLogger.v("PIOFCMAT buttonLabelResId: " + buttonLabelResId);
                            String buttonLabel = mContext.getResources().getString(buttonLabelResId);
                            PIOLogger.v("PIOFCMAT label: " + buttonLabel);
                            PIOInteractiveNotificationButton button = new PIOInteractiveNotificationButton();
                            button.setId(buttonId);
                            button.setLabel(buttonLabel);
                            pioInteractiveNotificationCategory.addInteractiveNotificationButton(button);
                        }
                        PIOLogger.v("PIOFCMAT json parser categoryId");
                        predefinedInteractiveNotificationButtonCategories.add(pioInteractiveNotificationCategory);
                    }
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        return predefinedInteractiveNotificationButtonCategories;
    }

    // Check whether category received in the payload is predefined.
    private PIOInteractiveNotificationCategory ifPredefinedCategory (PIOInteractiveNotificationCategory categoryReceived, List<PIOInteractiveNotificationCategory> predefinedNotificationCategories){
        PIOLogger.v("In ifPredefinedCategory");
        // Returns null for a null received category or when no predefined categories were loaded.
        if (categoryReceived == null || predefinedNotificationCategories == null || predefinedNotificationCategories.size() == 0) {
            PIOLogger.v("Not a predefined category");
            return null;
        }

        String categoryReceivedString = categoryReceived.getCategory();
        List <PIOInteractiveNotificationButton> recievedButtons = categoryReceived.getInteractiveNotificationButtons();

        if (!TextUtils.isEmpty(categoryReceivedString)) {
            for (PIOInteractiveNotificationCategory category : predefinedNotificationCategories) {
                // Names are compared ignoring case, and the first matching predefined category
                // wins.
                if(categoryReceivedString.equalsIgnoreCase(category.getCategory())) {

                    //Initialize predefined Button objects
                    List<PIOInteractiveNotificationButton> predefinedButtons = category.getInteractiveNotificationButtons();
                    PIOLogger.v("Button comparison");
                    for (PIOInteractiveNotificationButton predefinedbutton : predefinedButtons) {

                        //Initialize received Button objects
                        for (PIOInteractiveNotificationButton recievedButton : recievedButtons) {
                            // For each predefined button, the action of any received button with
                            // the same id is copied on; predefined buttons missing from the
                            // payload keep the action they already had.
                            if(!TextUtils.isEmpty(predefinedbutton.getId()) && predefinedbutton.getId().equalsIgnoreCase(recievedButton.getId())){
                                PIOLogger.v("Action :: " + recievedButton.getAction());
                                predefinedbutton.setAction(recievedButton.getAction());
                            }
                        }
                    }
                    PIOLogger.v("Ispredefined category");
                    // The returned object is the predefined one, changed in place.
                    return category;
                }
            }
        }
        PIOLogger.v("Not a predefined category");
        return null;
    }

    /**
     * Formats all extras as one "[key = value]" entry per line for the debug log; a null intent
     * gives an empty string.
     */
    private String intentToString(Intent intent) {
        if (intent == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                sb.append("\n");
                sb.append("[" + key + " = " + bundle.get(key) + "]");
            }
        }

        return sb.toString();
    }

    @Override
    protected Void doInBackground(Intent... intent) {
        // Runs on the AsyncTask worker thread; only the first intent is processed and any others
        // are ignored.
        PIOLogger.d("Starting FCMAsynctTask");
        try {
            if ((intent != null) && (intent.length > 0)) {

                Intent rxIntent = intent[0];

                if (rxIntent == null) {
                    PIOLogger.e("PIOFCMAT dIB Unable to start PIOFCMAsyncTask");
                    return null;
                }

                // The intent is pointed at this class name before dispatch; onHandleWork routes by
                // action, not by component.
                rxIntent.setClassName(mContext, PIOFCMAsyncTask.class.getName());

                // A task cancelled before this point does no work.
                if (!isCancelled()) {
                    onHandleWork(rxIntent);
                }
            }
        } catch (Exception e) {
            // Errors here are logged at debug level, and the task still returns null.
            PIOLogger.d("PIOFCMAT dIB Error while starting PIOFCMAsyncTask :: " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
