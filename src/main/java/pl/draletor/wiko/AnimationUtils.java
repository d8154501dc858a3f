/*
 * Starts one-shot property animations on views: fades, fades combined with scaling, and an endless
 * pulse. Each method builds ObjectAnimators on a view's alpha or scale properties and starts them
 * together at once in an AnimatorSet.
 */
package pl.draletor.wiko;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

    /**
     * Durations are in milliseconds.
     */
    public static final long ANIMATION_TIME = 400;
    public static final long PULSE_TIME = 500;

    /**
     * Scaling starts at zero, so the view grows from nothing while it fades in; the three
     * animators run in parallel.
     */
    public static void scaleAndFadeIn(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIMATION_TIME);
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1).setDuration(ANIMATION_TIME);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1).setDuration(ANIMATION_TIME);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim)
                .with(scaleAnimX)
                .with(scaleAnimY);
        animatorSet.start();
    }

    /**
     * Toggles from the current alpha: a fully opaque view fades to 0, and any other value, e.g.
     * 0.4, fades to 1, over aniamtionTime milliseconds.
     */
    public static void fadeInOrOut(View view, int aniamtionTime) {
        float from = view.getAlpha();
        float to = from == 1f ? 0f : 1f; //doesn't seem that clean
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(aniamtionTime);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim);
        animatorSet.start();
    }

    public static void fadeIn(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIMATION_TIME);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim);
        animatorSet.start();
    }

    /**
     * Works like the one-argument version, but scaling runs between the given factors, e.g. 0.8 to
     * 1, while alpha still goes from 0 to 1.
     */
    public static void scaleAndFadeIn(View view, float scaleFrom, float scaleTo) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIMATION_TIME);
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo).setDuration(ANIMATION_TIME);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo).setDuration(ANIMATION_TIME);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim)
                .with(scaleAnimX)
                .with(scaleAnimY);
        animatorSet.start();
    }

    /**
     * Both axes shrink to 0.85 and back in reverse mode with no end, each half taking
     * ANIMATION_TIME; the returned set is the handle for stopping it.
     */
    public static AnimatorSet pulse(View view) {
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f).setDuration(ANIMATION_TIME);
        scaleAnimX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimX.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f).setDuration(ANIMATION_TIME);
        scaleAnimY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleAnimX)
                .with(scaleAnimY);
        animatorSet.start();

        return animatorSet;
    }
}
