/*
 * Shows a bubble level on one axis: the background bitmap is drawn at the origin and the bubble
 * bitmap over it at bubblePosition. Each moveBubble call turns a tilt offset into a target x and
 * moves currentOffset part of the way toward it. It then keeps the bubble inside the background's
 * radius and invalidates so onDraw repaints. The bubble's y stays on the background's middle line.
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

public class LevelHorizontalView extends View {
    public final Bitmap backgroundBitmap;
    public final Bitmap bubbleBitmap;
    public final Paint paint = new Paint();
    /**
     * Top-left corner that centres the bubble bitmap on the background; positions here are bitmap
     * corners, not centres.
     */
    public final PointF centerPoint = new PointF();
    public final float bubbleRadius;
    public final int centerX;
    public final AccelerateInterpolator interpolator;
    /**
     * Null until the first moveBubble, so onDraw shows only the background before then.
     */
    public PointF bubblePosition;
    /**
     * Starts at 0, so the first calls glide in from the left edge rather than from the centre.
     */
    public double currentOffset = 0d;

    public LevelHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_horizontal_bg);
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.level_small_bubble);
        bubbleRadius = bubbleBitmap.getWidth() / 2;
        centerX = backgroundBitmap.getWidth() / 2;
        centerPoint.set(centerX - bubbleRadius, backgroundBitmap.getHeight() / 2 - bubbleRadius);
        paint.setDither(true);
        interpolator = new AccelerateInterpolator();
    }

    public final void moveBubble(double offset) {
        int bgRadius = this.centerX;
        float radius = bgRadius - this.bubbleRadius;
        // An offset of π/2 maps to centerX pixels, and a positive offset moves the bubble right:
        // with centerX 200 and offset 0.1, targetX is centerPoint.x + 12.7.
        double offsetPx = -((double) bgRadius / Math.toRadians(90.0D) * offset);
        double targetX = centerPoint.x - offsetPx;
        double targetY = centerPoint.y;
        // AccelerateInterpolator with its default factor returns t², so each call closes 16% of
        // the gap: starting from 0 toward 100, the bubble goes to 16, then to 29.4.
        currentOffset = (targetX - currentOffset) * interpolator.getInterpolation(0.4F) + currentOffset;
        PointF newBubblePosition = new PointF((float) currentOffset, (float) targetY);
        bubblePosition = newBubblePosition;
        float dx = newBubblePosition.x - this.centerPoint.x;
        float dy = this.centerPoint.y - newBubblePosition.y;
        // Squared distance minus squared radius; a positive value means the bubble has left the
        // circle.
        float distance = dy * dy + dx * dx - radius * radius;
        if (distance > 0.0F) {
            // Pulls the drawn point, which is the same object as bubblePosition, back onto the rim
            // in the bubble's direction; currentOffset keeps the unclamped value for the next
            // step.
            double angle = Math.atan2((double) (newBubblePosition.y - this.centerPoint.y), (double) dx);
            if (angle < (double) 0) {
                angle += (double) 2 * Math.PI;
            }

            // keep the bubble on the edge of the circle
            newBubblePosition.set((float) (Math.cos(angle) * radius + this.centerPoint.x),
                (float) GeometryUtil.pointOnCircleY(angle, radius, this.centerPoint.y));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, this.paint);
        if (this.bubblePosition != null) {
            canvas.save();
            canvas.translate(this.bubblePosition.x, this.bubblePosition.y);
            canvas.drawBitmap(this.bubbleBitmap, 0.0F, 0.0F, this.paint);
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
        Bitmap background = this.backgroundBitmap;

        // Sizes to the background plus padding unless the parent gives an exact size.
        if (widthMode != 1073741824) {
            widthSize = this.getPaddingLeft() + background.getWidth() + this.getPaddingRight();
        }

        if (heightMode != 1073741824) {
            heightSize = this.getPaddingTop() + background.getHeight() + this.getPaddingBottom();
        }

        this.setMeasuredDimension(widthSize, heightSize);
    }
}
