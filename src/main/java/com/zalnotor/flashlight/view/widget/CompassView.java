/*
 * Draws the image view's drawable through a zero-degree canvas rotation about the view centre,
 * fetching the drawable and sizing it to the whole view on the first draw.
 */
package com.zalnotor.flashlight.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassView extends AppCompatImageView {
    public Drawable compassDrawable = null;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Bounds come from the view size at the first draw and are not updated afterwards.
        if (compassDrawable == null) {
            compassDrawable = getDrawable();
            compassDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        canvas.save();
        int centX = getWidth() / 2;
        int centY = getHeight() / 2;
        canvas.rotate(0, centX, centY);
        compassDrawable.draw(canvas);
        canvas.restore();
    }
}
