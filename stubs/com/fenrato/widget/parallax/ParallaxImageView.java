// Stand-in for the parallax background view the screens use (its library is not served): an image
// that moves with the device's tilt.
package com.fenrato.widget.parallax;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its image scaled to cover the view with some room to spare, and while registered shifts it
 * within that room as the device tilts away from how it was held when the first reading came in.
 */
public class ParallaxImageView extends ImageView implements SensorEventListener {

    /** Extra scale over "cover", which gives the room the image moves in. */
    private static final float SCALE = 1.15f;
    /** Change of gravity along an axis (m/s^2) that moves the image to the edge of its room. */
    private static final float FULL_TILT = SensorManager.STANDARD_GRAVITY / 2;

    private final Matrix matrix = new Matrix();
    private SensorManager sensorManager;
    private float[] reference;
    private float tiltX;
    private float tiltY;

    public ParallaxImageView(Context context) {
        this(context, null);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void registerSensorManager() {
        if (sensorManager != null) {
            return;
        }
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager = manager;
            reference = null;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorManager() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (reference == null) {
            reference = new float[]{event.values[0], event.values[1]};
        }
        tiltX = clamp((event.values[0] - reference[0]) / FULL_TILT);
        tiltY = clamp((reference[1] - event.values[1]) / FULL_TILT);
        updateMatrix();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.max(viewWidth / width, viewHeight / height) * SCALE;
        float roomX = width * scale - viewWidth;
        float roomY = height * scale - viewHeight;
        matrix.setScale(scale, scale);
        // Centred at no tilt; a full tilt moves the image by half its room either way.
        matrix.postTranslate(-roomX / 2 * (1 + tiltX), -roomY / 2 * (1 + tiltY));
        setImageMatrix(matrix);
    }
}
