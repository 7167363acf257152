/*
 * Draws a track bitmap with a thumb bitmap placed on a half-circle arc, one stop per entry of
 * sections, and turns horizontal touch positions into a stop index held in progress. The
 * constructor precomputes sectionPoints, whose x values are the boundaries updateProgress compares
 * touches against, and onDraw places the thumb on the same arc for the current progress. On
 * release, onTouchEvent passes the stop to the listener's activity, which vibrates, shows the
 * label, sets the window brightness and stores it under default_brightness.
 */
package com.zalnotor.flashlight.view.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.activity.ScreenBrightnessActivity;

import util.GeometryUtil;

import java.util.ArrayList;

import callback.OnSeekListener;
import unnamed.SeekListener;

public class CustomRoundSeekBar extends View {
    public final Paint paint;
    public final float thumbHalfWidth; // 滑块半径
    public final float trackHalfWidth; // 底图半径
    public final Bitmap thumbBitmap;
    public final Bitmap trackBitmap;
    /**
     * Recomputed on every onDraw; it is null before the first draw, which is why drawThumb checks
     * it.
     */
    public PointF thumbPosition;
    public int moveX;
    public int progress = 0;
    public String[] sections = new String[]{"10%", "30%", "50%", "70%", "90%"};
    public OnSeekListener responseListener;
    /**
     * Holds PointF values built once in the constructor from the sections array at that time;
     * setSections does not rebuild it.
     */
    public ArrayList sectionPoints = new ArrayList();
    public int upX;

    public CustomRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        progress = 0;
        trackBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.seek_bar_track);
        thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.seek_bar_thumb);
        trackHalfWidth = trackBitmap.getWidth() / 2.0F;
        thumbHalfWidth = thumbBitmap.getWidth() / 2.0F;
        paint = new Paint();
        Paint textPaint = new Paint(4);
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(2, 30.0F, this.getResources().getDisplayMetrics());
        TypedValue.applyDimension(2, 20.0F, this.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(this.getResources().getColor(R.color.pz_52f4e7));
        // Two boundary points per gap between stops: five labels give (5-1)*2 = 8 points, at
        // angles 0, π/8, and so on up to 7π/8.
        int pointCount = (this.sections.length - 1) * 2;
        this.sectionPoints = new ArrayList();

        for (int index = 0; index < pointCount; ++index) {
            PointF point = new PointF();
            double angle = ((double) index * Math.PI) / (double) pointCount;

            // With r = trackHalfWidth minus the thumb width, r·sinθ/tan((π-θ)/2) equals
            // r·(1-cosθ), so x rises steadily from 0 toward 2r; for r = 100 the eight x values are
            // about 0, 7.6, 29.3, 61.7, 100, 138.3, 170.7 and 192.4.
            double pointX = ((double) (this.trackHalfWidth - (float) this.thumbBitmap.getWidth()) * Math.sin(angle)) / Math.tan(
                (Math.PI - angle) / 2.0D);
            double pointY = (double) (this.trackHalfWidth - (float) this.thumbBitmap.getWidth()) * Math.sin(angle);
            point.set((float) pointX, (float) pointY);
            this.sectionPoints.add(point);
        }

    }

    public final void drawThumb(Canvas canvas) {
        if (thumbPosition != null) {
            canvas.save();
            canvas.translate(this.thumbPosition.x, this.thumbPosition.y);
            canvas.drawBitmap(this.thumbBitmap, 0.0F, 0.0F, paint);
            canvas.restore();
        }

    }

    public final void updateProgress(int touchX) {
        // Touch x is measured from a 30-pixel inset; anything at or left of it counts as the first
        // stop.
        int offset = touchX - 30;
        if (offset <= 0) {
            offset = 0;
        }

        if (offset == 0) {
            this.progress = 0;
        } else {
            float position = (float) offset;
            // Past the right end of the arc (thumb half width plus the full 2r span) goes straight
            // to the last stop.
            if (position > this.thumbHalfWidth + 2.0F * (this.trackHalfWidth - (float) this.thumbBitmap.getWidth())) {
                this.progress = this.sections.length - 1;
            } else {
                // Finds the gap strictly between two neighbouring points that holds the position;
                // gap i maps to stop (i+1)/2, so with r = 100 a position of 80 lies between 61.7
                // and 100 (i = 3) and gives stop 2. Reaching the final point without a match gives
                // the last stop.
                for (int index = 0; index < this.sectionPoints.size(); ++index) {

                    if (index != this.sectionPoints.size() - 1) {
                        if (position > ((PointF) this.sectionPoints.get(index)).x
                            && position < ((PointF) this.sectionPoints.get(index + 1)).x) {
                            this.progress = (index + 1) / 2;
                            break;
                        }
                    } else {
                        this.progress = this.sections.length - 1;
                    }
                }
            }
        }

        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            // Pressing alone changes nothing; progress follows the finger only on move and
            // release.
            case MotionEvent.ACTION_DOWN: {
                event.getX();
                event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                this.moveX = (int) event.getX();
                event.getY();
                this.updateProgress(this.moveX);
                break;

            case MotionEvent.ACTION_UP:
                this.upX = (int) event.getX();
                event.getY();
                this.updateProgress(this.upX);
                OnSeekListener listener = this.responseListener;
                int section = this.progress;
                // The listener must be a SeekListener whose activity is a ScreenBrightnessActivity,
                // and it must be set before the first release.
                ScreenBrightnessActivity activity = (ScreenBrightnessActivity) ((SeekListener) listener).activity;
                activity.vibrator.vibrate(100L);
                // The activity's list needs a label at every stop index.
                activity.binding.percentText.setText((CharSequence) activity.list.get(section));
                float brightness;
                // Stop 3 and any index outside 0 to 4 take the default 0.7, so stops 0 to 4 give
                // 0.1, 0.3, 0.5, 0.7 and 0.9.
                switch (section) {
                    case 0:
                        brightness = 0.1F;
                        break;
                    case 1:
                        brightness = 0.3F;
                        break;
                    case 2:
                        brightness = 0.5F;
                        break;
                    case 4:
                        brightness = 0.9F;
                        break;
                    default:
                        brightness = 0.7F;
                        break;
                }
                // screenBrightness is a 0 to 1 fraction for this window only, and the attributes
                // must be set back on the window to take effect.
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = brightness;
                activity.getWindow().setAttributes(attributes);
                String brightnessValue = "" + brightness;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("default_brightness", brightnessValue);
                editor.apply();
                break;
        }

        // Returning true for every action keeps the gesture's move and up events coming to this
        // view.
        return true;
    }

    public void setResponseOnTouch(OnSeekListener listener) {
        this.responseListener = listener;
    }

    public String[] getSections() {
        return this.sections;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(this.trackBitmap, 0.0F, 0.0F, paint);
        if (this.progress != this.sections.length - 1) {
            this.thumbPosition = new PointF();
            // 0.7853981633974483 is π/4, so stops 0 to 4 sit at 0, π/4, π/2, 3π/4 and π; stop s
            // lands on boundary point 2s, inside the touch range that maps to it.
            double angle = 0.7853981633974483D * (double) this.progress;
            float offsetY = (float) ((double) (this.trackHalfWidth - (float) this.thumbBitmap.getWidth()) * Math.sin(angle));
            // Same arc as in the constructor, x = r·(1-cosθ). The position is the thumb's top-left
            // corner, measured up from a base line of trackHalfWidth - thumbHalfWidth - 8; for
            // stop 2 both offsets equal r.
            float offsetX = (float) ((double) (this.trackHalfWidth - (float) this.thumbBitmap.getWidth()) * Math.sin(angle)
                / Math.tan((Math.PI - angle) / 2.0D));
            this.thumbPosition.set(offsetX + this.thumbHalfWidth,
                this.trackHalfWidth - this.thumbHalfWidth - 8.0F - offsetY);
            this.drawThumb(canvas);
        } else {
            this.thumbPosition = new PointF();
            double angle = 0.7853981633974483D * (double) this.progress;
            float offsetY = (float) ((double) (this.trackHalfWidth - (float) this.thumbBitmap.getWidth()) * Math.sin(angle));
            this.thumbBitmap.getWidth();
            Math.sin(angle);
            Math.tan((Math.PI - angle) / 2.0D);
            this.thumbPosition.set(
                GeometryUtil.lastSectionX(this.trackHalfWidth, this.thumbBitmap.getWidth(), 2.0F, this.thumbHalfWidth),
                this.trackHalfWidth - this.thumbHalfWidth - 8.0F - offsetY);
            this.drawThumb(canvas);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY; any other mode makes the view wrap the track bitmap
        // plus padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Bitmap track = this.trackBitmap;

        if (widthMode != 1073741824) {
            widthSize = this.getPaddingLeft() + track.getWidth() + this.getPaddingRight();
        }

        if (heightMode != 1073741824) {
            heightSize = this.getPaddingTop() + track.getHeight() + this.getPaddingBottom();
        }

        this.setMeasuredDimension(widthSize, heightSize);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    /**
     * Replaces only the labels; sectionPoints, the π/4 step in onDraw and the brightness table are
     * unchanged.
     */
    public void setSections(String[] sections) {
        this.sections = sections;
    }
}
