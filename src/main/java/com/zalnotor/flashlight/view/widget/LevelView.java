/*
 * Draws a two-axis bubble level made of a background, a centre marker and the bubble bitmap.
 * moveBubble maps two tilt offsets to a target point, eases currentX and currentY toward it, keeps
 * the bubble within the background's circle and invalidates. onDraw then paints the three bitmaps,
 * with the bubble at bubblePosition. Coming within 3 pixels of the centre on both axes only writes
 * a debug log line.
 */
package com.zalnotor.flashlight.view.widget;

import util.GeometryUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.zalnotor.flashlight.R;

public class LevelView extends View {
    public final Bitmap backgroundBitmap;
    public final Bitmap bubbleBitmap;
    public final Bitmap centerBitmap;
    /**
     * Half the background width, used for both coordinates of the centre point.
     */
    public float backgroundRadius = 0f;
    public final float bubbleRadius;
    public final Paint paint = new Paint();
    /**
     * Bubble corner position when level, with the bubble centred on the background.
     */
    public final PointF centerPoint = new PointF();
    public final AccelerateInterpolator interpolator;
    public PointF bubblePosition;
    public double currentX = 0;
    public double currentY = 0;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_bg);
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_bubble);
        centerBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_center);
        backgroundRadius = backgroundBitmap.getWidth() / 2;
        bubbleRadius = bubbleBitmap.getWidth() / 2;
        centerPoint.set(backgroundRadius - bubbleRadius, backgroundRadius - bubbleRadius);
        interpolator = new AccelerateInterpolator();
    }

    public final void moveBubble(double offsetX, double offsetY) {

        float move = backgroundRadius - bubbleRadius;
        // π/2 of offset equals backgroundRadius pixels on each axis; with a radius of 150, offsets
        // (0.1, −0.1) put the target 9.5 pixels right of centre and 9.5 pixels above it.
        double x = -(backgroundRadius / Math.toRadians(90.0d) * offsetX);
        double y = -(backgroundRadius / Math.toRadians(90.0d) * offsetY);
        double targetX = this.centerPoint.x - x;
        double targetY = this.centerPoint.y - y;
        // Each axis closes 16% of its gap per call, using AccelerateInterpolator's default t² at
        // 0.4.
        currentX = (targetX - currentX) * interpolator.getInterpolation(0.4f) + currentX;
        currentY = (targetY - currentY) * interpolator.getInterpolation(0.4f) + currentY;
        PointF newBubblePosition = new PointF((float) currentX, (float) currentY);
        bubblePosition = newBubblePosition;
        float dx = newBubblePosition.x - centerPoint.x;
        float dy = centerPoint.y - newBubblePosition.y;
        // Squared distance minus squared limit: with move 100 and the corner at (+90, +90) from
        // centre, 16200 − 10000 > 0, so the bubble is pulled back to the rim at angle π/4.
        float distance = dy * dy + dx * dx - move * move;
        if (distance > 0.0f) {
            double theta = Math.atan2(newBubblePosition.y - centerPoint.y, dx);
            if (theta < 0) {
                theta += 2 * Math.PI;
            }
            // keep the bubble on the edge of the circle
            newBubblePosition.set((float) (Math.cos(theta) * move + centerPoint.x),
                (float) GeometryUtil.pointOnCircleY(theta, move, centerPoint.y));
        }

        // Copy of the possibly clamped position, tested against the centre with a 3-pixel
        // tolerance per axis.
        PointF mBubblePointF = new PointF(bubblePosition.x, bubblePosition.y);
        if (Math.abs((mBubblePointF.x - centerPoint.x)) < 3 &&
            Math.abs((mBubblePointF.y - centerPoint.y)) < 3
        ) {
            Log.d("@@center", "cennter");
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // Centres the marker on the point where the bubble's centre sits when level: centerPoint
        // plus bubbleRadius, minus half the marker's size.
        canvas.drawBitmap(centerBitmap, centerPoint.x - centerBitmap.getWidth() / 2 + bubbleRadius,
            centerPoint.y - centerBitmap.getHeight() / 2 + bubbleRadius, paint);
        if (bubblePosition != null) {
            canvas.save();
            canvas.translate(bubblePosition.x, bubblePosition.y);
            canvas.drawBitmap(bubbleBitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        final Bitmap bg = backgroundBitmap;
        // Wraps the background plus padding unless the parent demands an exact size.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + bg.getWidth() + getPaddingRight();
        } else {
            width = widthSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = getPaddingTop() + bg.getHeight() + getPaddingBottom();
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }
}
