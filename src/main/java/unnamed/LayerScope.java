package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderEffect;

/**
 * What a graphics-layer block sets: alpha, scale, translation, rotation, camera distance, the
 * transform origin (packed floats, fractions of the size), shadow elevation and colours, the shape
 * and whether the content is clipped to it. A coordinator placed with a layer block resets its
 * scope, runs the block on it and draws through the result; dirtyFlags marks what a block changed.
 */
public final class LayerScope {
    /** The centre of the layer as a transform origin (0.5, 0.5). */
    public static final long ORIGIN_CENTER = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
    /**
     * Used by reset; it matters only when rotationX or rotationY is non-zero.
     */
    public static final float DEFAULT_CAMERA_DISTANCE = 8.0f;

    public float alpha;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public float shadowElevation;
    public long ambientShadowColor;
    public long spotShadowColor;
    public long transformOrigin;
    /** The layer's shape; null or the rectangle clip and shadow to the bounds. */
    public ShapeSpec shape;
    public boolean clip;
    public RenderEffect renderEffect;
    public int compositingStrategy;
    public int blendMode;
    public TintFilter colorFilter;
    /**
     * Each setter ORs its own bit only when the value changes: scaleX 1, scaleY 2, alpha 4,
     * translationX 8, translationY 16, elevation 32, ambient colour 64, spot colour 128, rotations
     * 256/512/1024, camera distance 2048, origin 4096, shape 8192, clip 16384, render effect
     * 131072.
     */
    public int dirtyFlags;
    /**
     * While null, outline() gives null and the layer clips and shades its plain bounds.
     */
    public ScopeBase density;
    /** The layer's size, packed float-bits width and height. */
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public LayerScope() {
        reset();
    }

    /** Back to the identity layer: alpha and scale 1, the rest 0, origin centre, no shape or clip. */
    public void reset() {
        alpha = 1.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        translationX = 0.0f;
        translationY = 0.0f;
        rotationX = 0.0f;
        rotationY = 0.0f;
        rotationZ = 0.0f;
        cameraDistance = DEFAULT_CAMERA_DISTANCE;
        shadowElevation = 0.0f;
        ambientShadowColor = ColorValue.BLACK;
        spotShadowColor = ColorValue.BLACK;
        transformOrigin = ORIGIN_CENTER;
        shape = null;
        clip = false;
        renderEffect = null;
        compositingStrategy = 0;
        blendMode = 3;
        colorFilter = null;
        // Cleared here, so after reset and a block run the flags hold only what the block changed
        // from the identity.
        dirtyFlags = 0;
    }

    public void setAlpha(float alpha) {
        // Float != treats NaN as never equal, so setting NaN always marks the value dirty.
        if (this.alpha != alpha) {
            dirtyFlags |= 4;
            this.alpha = alpha;
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            dirtyFlags |= 1;
            this.scaleX = scaleX;
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            dirtyFlags |= 2;
            this.scaleY = scaleY;
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            dirtyFlags |= 8;
            this.translationX = translationX;
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            dirtyFlags |= 16;
            this.translationY = translationY;
        }
    }

    public void setShadowElevation(float shadowElevation) {
        if (this.shadowElevation != shadowElevation) {
            dirtyFlags |= 32;
            this.shadowElevation = shadowElevation;
        }
    }

    public void setAmbientShadowColor(long color) {
        if (this.ambientShadowColor != color) {
            dirtyFlags |= 64;
            this.ambientShadowColor = color;
        }
    }

    public void setSpotShadowColor(long color) {
        if (this.spotShadowColor != color) {
            dirtyFlags |= 128;
            this.spotShadowColor = color;
        }
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            dirtyFlags |= 256;
            this.rotationX = rotationX;
        }
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            dirtyFlags |= 512;
            this.rotationY = rotationY;
        }
    }

    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            dirtyFlags |= 1024;
            this.rotationZ = rotationZ;
        }
    }

    public void setCameraDistance(float cameraDistance) {
        if (this.cameraDistance != cameraDistance) {
            dirtyFlags |= 2048;
            this.cameraDistance = cameraDistance;
        }
    }

    public void setTransformOrigin(long transformOrigin) {
        if (this.transformOrigin != transformOrigin) {
            dirtyFlags |= 4096;
            this.transformOrigin = transformOrigin;
        }
    }

    public void setShape(ShapeSpec shape) {
        // Compared by reference, so an equal but new shape instance still marks the shape dirty.
        if (this.shape != shape) {
            dirtyFlags |= 8192;
            this.shape = shape;
        }
    }

    public void setClip(boolean clip) {
        if (this.clip != clip) {
            dirtyFlags |= 16384;
            this.clip = clip;
        }
    }

    public void setRenderEffect(RenderEffect effect) {
        if (this.renderEffect != effect) {
            dirtyFlags |= 131072;
            this.renderEffect = effect;
        }
    }

    /** The outline of the shape at the layer's size, or null when the layer is a plain rectangle. */
    public Outline outline() {
        if (shape == null || shape == RectangleShape.INSTANCE || density == null) {
            return null;
        }
        return shape.createOutline(size, layoutDirection, density);
    }

    /** Whether the block left the layer as the identity (nothing to transform, clip or shade). */
    public boolean isIdentity() {
        // Camera distance, origin, shape, shadow colours, render effect, blend mode and colour
        // filter are not checked; with only those set, the content is drawn without the layer.
        return alpha == 1.0f && scaleX == 1.0f && scaleY == 1.0f && translationX == 0.0f && translationY == 0.0f
                && rotationX == 0.0f && rotationY == 0.0f && rotationZ == 0.0f && shadowElevation <= 0.0f && !clip;
    }

    /**
     * Draws content through the layer onto canvas (whose origin is the layer's top left): the
     * transform about the origin (scale, rotation about z, then x and y seen from the camera,
     * translation), the shadow of the outline under the content, the clip to the outline and the
     * alpha as an offscreen layer.
     */
    public void draw(DrawTarget canvas, Runnable content) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // Paired with the restore at the end, so the transform and clip never leak into the
        // caller's canvas.
        canvas.save();
        float[] matrix = new float[16];
        GraphicsUtils.setFrom(matrix, transform(width, height));
        canvas.concat(matrix);
        Outline outline = outline();
        Rect2 bounds = outline == null ? new Rect2(0.0f, 0.0f, width, height) : outline.getBounds();
        // The shadow goes down before the clip so its blur outside the outline is kept. It is
        // skipped when the layer is fully transparent.
        if (shadowElevation > 0.0f && alpha > 0.0f) {
            drawShadow(canvas, outline, bounds);
        }
        if (clip) {
            if (outline == null) {
                canvas.clipRect(0.0f, 0.0f, width, height, 1);
            } else {
                canvas.clipPath(outline.toPath());
            }
        }
        // Below 1 the content fades as one offscreen image, so overlapping parts do not show
        // through each other. Negative alpha draws as 0.
        boolean offscreen = alpha < 1.0f;
        if (offscreen) {
            Paint2 paint = new Paint2();
            paint.setAlpha(Math.max(0.0f, alpha));
            canvas.saveLayer(bounds, paint);
        }
        content.run();
        if (offscreen) {
            canvas.restore();
        }
        canvas.restore();
    }

    /** The layer's transform at a size, as an android matrix. */
    public Matrix transform(float width, float height) {
        float pivotX = Float.intBitsToFloat((int) (transformOrigin >> 32)) * width;
        float pivotY = Float.intBitsToFloat((int) transformOrigin) * height;
        Matrix matrix = new Matrix();
        // Applied in order: scale, rotation about z, camera rotation, then translation. The pivot
        // is the origin fraction times the size: origin (0.5, 0.5) at 200 x 100 gives (100, 50).
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        matrix.postRotate(rotationZ, pivotX, pivotY);
        if (rotationX != 0.0f || rotationY != 0.0f) {
            Camera camera = new Camera();
            // A larger camera distance moves the viewer away and flattens the perspective of x and
            // y rotations.
            camera.setLocation(0.0f, 0.0f, -cameraDistance);
            camera.rotateX(rotationX);
            camera.rotateY(-rotationY);
            Matrix perspective = new Matrix();
            camera.getMatrix(perspective);
            // The camera matrix rotates about (0, 0); these translations move that centre to the
            // pivot.
            perspective.preTranslate(-pivotX, -pivotY);
            perspective.postTranslate(pivotX, pivotY);
            matrix.postConcat(perspective);
        }
        matrix.postTranslate(translationX, translationY);
        return matrix;
    }

    /**
     * The shadow cast by the outline at the elevation: the ambient colour spread evenly around it
     * and the spot colour pushed down, both blurred by the elevation and faded with the alpha.
     */
    private void drawShadow(DrawTarget canvas, Outline outline, Rect2 bounds) {
        PlatformPath path = outline == null ? null : outline.toPath();
        // The ambient pass is undisplaced at 12% of its colour's alpha; the spot pass drops half
        // the elevation at 24%. For example, elevation 8 puts the spot 4 px down, both blurred by
        // 8.
        drawShadowPass(canvas, path, bounds, ambientShadowColor, 0.0f, 0.12f);
        drawShadowPass(canvas, path, bounds, spotShadowColor, shadowElevation / 2.0f, 0.24f);
    }

    private void drawShadowPass(DrawTarget canvas, PlatformPath path, Rect2 bounds, long color, float dy, float strength) {
        Paint2 paint = new Paint2();
        paint.setColor(color);
        // Also faded by the layer's alpha, so a half-transparent layer casts a half-strength
        // shadow.
        paint.setAlpha(ColorValue.alpha(color) * strength * alpha);
        Paint framework = paint.frameworkPaint;
        // The radius is above 0 here, since draw calls this only when the elevation is above 0.
        framework.setMaskFilter(new BlurMaskFilter(shadowElevation, BlurMaskFilter.Blur.NORMAL));
        canvas.save();
        canvas.translate(0.0f, dy);
        if (path == null) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        } else {
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
