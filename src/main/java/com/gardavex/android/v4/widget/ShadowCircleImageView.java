/*
 * Shows an image on a filled circle with a drop shadow, drawn in one of two ways. With the shadow
 * enabled on Lollipop or later it uses a plain oval background with a 4dp elevation and leaves the
 * shadow to the platform. Otherwise it draws the shadow itself through ShadowOvalShape, a software
 * layer and padding, and onMeasure grows the view by the same margin. setBackgroundColor recolours
 * the paint set up here, and animation start and end events are passed to an optional listener.
 */
package com.gardavex.android.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import support.compat.view.widget.util.ViewCompatHelper;

class ShadowCircleImageView extends ImageView {

    boolean shadowEnabled = true;
    private Animation.AnimationListener animationListener;
    /**
     * Shadow margin in pixels, 2.5dp truncated: at density 3 this is 7.
     */
    private int shadowRadius;

    public ShadowCircleImageView(Context context, int color, float radius,boolean enabled) {
        super(context);
        int padding;
        ShapeDrawable shapeDrawable;
        float density = getContext().getResources().getDisplayMetrics().density;
        // Circle diameter in pixels: a radius of 20 at density 3 gives 120.
        int diameter = (int) (radius * density * 2.0f);
        int offset = (int) (1.0f * density);
        int dx = (int) (0.0f * density);
        // Must be set before usesOvalShadow is checked below, since that check reads it.
        this.shadowEnabled = enabled;
        this.shadowRadius = (int) (2.5f * density);
        if (usesOvalShadow()) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            ViewCompatHelper.setElevation(this, 4.0f * density);
        }
        else{
            // Self-drawn shadow path, used before Lollipop or whenever the shadow is disabled.
            ShadowOvalShape shadowOvalShape = new ShadowOvalShape(shadowRadius, diameter);
            shapeDrawable = new ShapeDrawable(shadowOvalShape);
            // A software layer, because setShadowLayer on shapes is drawn only in software.
            ViewCompatHelper.setLayerType(this, View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
            // Blur radius is shadowRadius, offset by 0 horizontally and 1dp downward.
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, dx, offset, 1577058304);
            padding = this.shadowRadius;
            // Padding keeps the image inside the circle and clear of the shadow ring.
            setPadding(padding, padding, padding, padding);
        }
        shapeDrawable.getPaint().setColor(color);
        setBackgroundDrawable(shapeDrawable);
    }

    private boolean usesOvalShadow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.shadowEnabled;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!usesOvalShadow()) {
            // Adds the shadow ring on both sides: a 120-pixel measure with shadowRadius 7 becomes
            // 134.
            setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
        }
    }


    @Override
    public void setBackgroundColor(int color) {
        // Only recolours the shape's paint. Super is not called, so the circle and its shadow stay
        // in place. On any other background type the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    private class ShadowOvalShape extends OvalShape {

        private int diameter;
        private Paint shadowPaint = new Paint();

        public ShadowOvalShape(int shadowRadius, int diameter) {
            // Writes the outer view's field, which the constructor has already set to this same
            // value.
            ShadowCircleImageView.this.shadowRadius = shadowRadius;
            this.diameter = diameter;
            // Radial gradient centred at half the diameter with radius shadowRadius, blending
            // between the two listed colours and clamped beyond its edge.
            this.shadowPaint.setShader(new RadialGradient(this.diameter / 2, this.diameter / 2, ShadowCircleImageView.this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int width = ShadowCircleImageView.this.getWidth();
            int height = ShadowCircleImageView.this.getHeight();
            // Integer division happens before the float conversion, so a width of 135 gives a
            // centre of 67.
            float centerX = width / 2;
            float centerY = height / 2;
            // The shadow disc is drawn first and is one shadowRadius larger, so the fill drawn
            // next covers all of it except the outer ring.
            canvas.drawCircle(centerX, centerY, (this.diameter / 2) + ShadowCircleImageView.this.shadowRadius, this.shadowPaint);
            canvas.drawCircle(centerX, centerY, this.diameter / 2, paint);
        }
    }
}
