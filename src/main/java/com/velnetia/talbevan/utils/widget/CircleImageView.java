/*
 * Draws its image as a circle, with an optional filled disc behind it and a ring border around it.
 * Each image setter turns its input into a Bitmap and calls updateShader. updateShader builds a
 * clamped BitmapShader, sizes the border and image circles from the view size and border settings,
 * and center-crops the bitmap through a matrix. onDraw then just paints the stored circles.
 * Geometry is recomputed on size, border-width and overlay changes, while colour changes only
 * update a Paint and invalidate.
 */
package com.velnetia.talbevan.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnetia.talbevan.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * getScaleType always reports this value and setScaleType rejects any other.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The area the image circle fits in: the view bounds, inset by the border width unless
     * borderOverlay is set.
     */
    public final RectF drawableRect = new RectF();
    public final RectF borderRect = new RectF();
    public Bitmap image;
    public final Paint imagePaint;
    public final Paint borderPaint;
    public final Paint fillPaint;

    public int borderColor;
    public int borderWidth;
    public int fillColor;

    public BitmapShader shader;
    public final Matrix shaderMatrix = new Matrix();
    public float circleRadius;
    /**
     * Radius of the centre line of the border stroke; circleRadius is the radius of the image
     * circle.
     */
    public float borderRadius;
    public int imageWidth, imageHeight;
    public boolean borderOverlay;
    public ColorFilter colorFilter;

    public boolean setupDone;
    public boolean pendingSetup;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        imagePaint = new Paint();
        borderPaint = new Paint();
        fillPaint = new Paint();
        borderColor = Color.BLACK;
        borderWidth = 0;
        fillColor = Color.TRANSPARENT;

        // Attributes are read by styleable index into borderWidth, borderColor, borderOverlay and
        // fillColor, using the field values above as defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);
        borderWidth = typedArray.getDimensionPixelSize(2,
                borderWidth);
        borderColor =
                typedArray.getColor(0,
                        borderColor);
        borderOverlay =
                typedArray.getBoolean(1, false);
        fillColor =
                typedArray.getColor(4, fillColor);
        typedArray.recycle();

        // Calls the superclass directly, bypassing this class's setScaleType check.
        super.setScaleType(DEFAULT_SCALE_TYPE);

        // Set only after every field is ready, including the rects and matrix that are initialized
        // after super() returns; until then updateShader defers.
        setupDone = true;

        // Setup requested by the superclass constructor before the fields were ready
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is rendered into a new
     * ARGB_8888 bitmap.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable is one solid colour, so 2x2 pixels are enough to hold it.
                bitmap = Bitmap.createBitmap(2, 2, DEFAULT_BITMAP_CONFIG);
            } else {
                bitmap =
                        Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                                .getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void updateShader() {
        // Reached when the superclass constructor sets an image. pendingSetup makes the
        // constructor run this again once the fields exist.
        if (!setupDone) {
            pendingSetup = true;
            return;
        }

        // Before the first layout there is no size to fit to, and onSizeChanged calls this again
        // once there is one. Only a view with both sides zero is skipped.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // With no bitmap there is nothing to shade; invalidate lets onDraw, which also checks for
        // null, clear the old picture.
        if (image == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        imageHeight = image.getHeight();
        imageWidth = image.getWidth();

        borderRect.set(0, 0, getWidth(), getHeight());
        // Half the stroke is taken off each side so the whole ring stays inside the view. A
        // 100x100 view with borderWidth 4 gives (100 - 4) / 2 = 48, and the 4 px stroke reaches
        // out to 50.
        borderRadius =
                Math.min((borderRect.height() - borderWidth) / 2.0f,
                        (borderRect.width() - borderWidth) / 2.0f);

        drawableRect.set(borderRect);
        if (!borderOverlay) {
            // In the same example this gives a 92x92 rect and circleRadius 46, so the image ends
            // where the ring begins. With borderOverlay the radius is 50 and the ring covers the
            // image's edge.
            drawableRect.inset(borderWidth, borderWidth);
        }
        circleRadius = Math.min(drawableRect.height() / 2.0f, drawableRect.width() / 2.0f);

        // Resets the matrix to identity before the new scale and translation are applied.
        shaderMatrix.set(null);

        float scale;
        float dx = 0;
        float dy = 0;

        // Center-crop the bitmap into the drawable rect
        if (imageWidth * drawableRect.height() > drawableRect.width() * imageHeight) {
            scale = drawableRect.height() / (float) imageHeight;
            dx = (drawableRect.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = drawableRect.width() / (float) imageWidth;
            dy = (drawableRect.height() - imageHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offsets are cut to whole pixels and moved by the rect's top-left corner, which sits
        // at the border width when the border is not overlaid.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f)
                + drawableRect.top);

        shader.setLocalMatrix(shaderMatrix);

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With no bitmap nothing is drawn at all, not even the fill or the border.
        if (image == null) {
            return;
        }

        // The fill is drawn first, under the image, at the image radius; a transparent fill skips
        // the call.
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, circleRadius, fillPaint);
        }

        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, circleRadius, imagePaint);

        // A border width of zero skips the ring.
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, borderRadius, borderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * The width does not change, so only the paint colour is updated and no geometry is
     * recomputed.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderColorResource(int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }


    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        if (fillColor == this.fillColor) {
            return;
        }

        this.fillColor = fillColor;
        fillPaint.setColor(this.fillColor);
        invalidate();
    }

    public void setFillColorResource(int fillColorRes) {
        setFillColor(getContext().getResources().getColor(fillColorRes));
    }


    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * The width changes both radii and the image rect, so updateShader recomputes them.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        image = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        image = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource id.
        image = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // A null uri clears the bitmap, so nothing is drawn.
        image = uri != null ? drawableToBitmap(getDrawable()) : null;
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by reference, so an equal but separate ColorFilter is still applied.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted but nothing is stored, because that value is already fixed.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format(
                    "ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only true is rejected; false is accepted and ignored without reaching the superclass.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }
}
