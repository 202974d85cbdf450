package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.venmo.view.TooltipView;

/**
 * Helpers and shared state used by the menu, the game screen and the tooltip shapes.
 */
public class GameUtils {
    /** The click sound player, replaced on every click that plays the sound. */
    public static MediaPlayer mediaPlayer;
    /** Set where the game screen starts, for code that runs after an ad closes. */
    public static Context appContext;
    /** "PlayAgain" or "BackHome": what the game-over buttons asked for before an ad was shown. */
    public static String pendingAction = "";

    /**
     * Sound is on until the player switches it off in the settings (SoundToggleClick).
     */
    public static boolean isSoundOn(Context context) {
        // The preference file is "myPreference". A key that was never written reads as true, so
        // sound starts on.
        return context.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getBoolean("isSoundOn", true);
    }

    public static boolean isNetworkAvailable(Context context) {
        // This assumes a ConnectivityManager is always returned for CONNECTIVITY_SERVICE.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns a copy of the bitmap with its corners rounded by the given radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded shape is drawn first. It is the mask for the next step.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the bitmap only where the shape is already opaque. This mode must be set
        // after the shape is drawn and before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Where the tooltip's arrow sits along the bubble: at its start, centre or end (each moved by
     * the alignment offset), or under the centre of the anchored view.
     */
    public static float getArrowCenterX(TooltipView view, RectF rect) {
        float halfArrowWidth = view.getArrowWidth() / 2f;
        float offset = view.getArrowAlignmentOffset();
        switch (view.getArrowPosition()) {
            case START:
                return rect.left + offset + halfArrowWidth;
            case END:
                return rect.right - offset - halfArrowWidth;
            case ANCHORED_VIEW:
                View anchor = view.getRootView().findViewById(view.getAnchoredViewId());
                if (anchor != null) {
                    int[] anchorLocation = new int[2];
                    int[] tooltipLocation = new int[2];
                    anchor.getLocationOnScreen(anchorLocation);
                    view.getLocationOnScreen(tooltipLocation);
                    // The anchor's centre in the tooltip's own x. Example: anchor at screen x 300
                    // and 100 wide, tooltip at 200, gives 300 - 200 + 50 = 150.
                    return anchorLocation[0] - tooltipLocation[0] + anchor.getWidth() / 2f;
                }
                // An anchor id that is not found falls back to the bubble's centre, with no
                // offset.
                return rect.centerX();
            default:
                // Any other position is centred, shifted by the alignment offset.
                return rect.centerX() + offset;
        }
    }
}
