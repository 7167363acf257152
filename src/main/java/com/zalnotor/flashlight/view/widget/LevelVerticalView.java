/*
 * Shows a bubble level on the vertical axis: the background bitmap is drawn at the origin and the
 * bubble bitmap over it at bubblePosition. moveBubble converts a tilt offset into a target y,
 * eases currentOffset toward it, pulls the bubble back inside the radius and invalidates for
 * onDraw. The bubble's x stays on the background's centre line.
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
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.zalnotor.flashlight.R;

public class LevelVerticalView extends View {
    public final Bitmap backgroundBitmap;
    public final Bitmap bubbleBitmap;
    public final Paint paint = new Paint();
    public final PointF centerPoint = new PointF();
    public final float bubbleRadius;
    public final AccelerateInterpolator interpolator;
    public PointF bubblePosition;
    /**
     * Eased y of the bubble's top-left corner; it starts at 0, so the first calls glide down from
     * the top.
     */
    public double currentOffset = 0d;
    public final int centerX;
    public final int centerY;

    public LevelVerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_vertical_bg);
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_small_bubble);
        // Integer division: a 31-pixel bubble gives a radius of 15.
        bubbleRadius = bubbleBitmap.getWidth() / 2;
        centerX = backgroundBitmap.getWidth() / 2;
        centerY = backgroundBitmap.getHeight() / 2;
        centerPoint.set(centerX - bubbleRadius, centerY - bubbleRadius);
        interpolator = new AccelerateInterpolator();
    }

    public final void moveBubble(double offset) {
        // Travel is limited by half the background height less the bubble radius.
        float radius = centerY - bubbleRadius;
        // An offset of π/2 maps to centerY pixels, and positive offsets move the bubble down:
        // centerY 300 and offset −0.2 give a target 38.2 pixels above centre.
        double offsetDouble = -(centerY / Math.toRadians(90.0d) * offset);
        double targetX = centerPoint.x;
        double targetY = centerPoint.y - offsetDouble;
        // Closes 16% of the gap per call, since the default AccelerateInterpolator returns 0.4² =
        // 0.16; the clamping below is not fed back into currentOffset.
        currentOffset = (targetY - currentOffset) * interpolator.getInterpolation(0.4f) + currentOffset;
        PointF newBubblePosition = new PointF((float) targetX, (float) currentOffset);
        bubblePosition = newBubblePosition;
        float dx = newBubblePosition.x - centerPoint.x;
        float dy = centerPoint.y - newBubblePosition.y;
        // Positive when the bubble's corner is farther than radius from centerPoint.
        float distance = dy * dy + dx * dx - radius * radius;
        if (distance > 0.0f) {
            // Angle of the bubble from the centre, shifted into 0..2π before the rim position is
            // computed.
            double theta = Math.atan2(newBubblePosition.y - centerPoint.y, dx);
            if (theta < 0) {
                theta = theta + 2 * Math.PI;
            }
            // keep the bubble on the edge of the circle
            newBubblePosition.set((float) (Math.cos(theta) * radius + centerPoint.x),
                (float) GeometryUtil.pointOnCircleY(theta, radius, centerPoint.y));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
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
