/*
 * A two-image choice icon that cross-fades between an unselected image and a selected one.
 * onFinishInflate looks up both child images and forces the unselected state. setIcons then loads
 * the two drawables and hides both. select and deselect switch the state either at once or with a
 * 400 ms animation, and appear reveals only the unselected image. The selected flag guards both
 * transitions, so a repeated call in the same state does nothing.
 */
package pl.draletor.wiko.screens.wizard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import pl.draletor.wiko.AnimationUtils;
import pl.draletor.wiko.R;

public class GenderIconView extends FrameLayout {

    private ImageView icon;
    private ImageView selectedIcon;
    /**
     * Starts true so that the deselect(false) in onFinishInflate passes its guard and applies the
     * unselected look; starting false would make that call return early.
     */
    private boolean selected = true;

    public GenderIconView(final Context context) {
        super(context);
        init();
    }

    public GenderIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenderIconView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain children with ids icon and selected_icon; otherwise these are
        // null and the first state change throws.
        icon = (ImageView) findViewById(R.id.icon);
        selectedIcon = (ImageView) findViewById(R.id.selected_icon);
        deselect(false);
    }

    public void setIcons(@DrawableRes int iconId, @DrawableRes int selectedIconId) {
        icon.setImageResource(iconId);
        // Both alphas go to 0, overriding the visible unselected state that onFinishInflate set,
        // so neither image shows until a later call changes its alpha.
        icon.setAlpha(0.f);
        selectedIcon.setImageResource(selectedIconId);
        selectedIcon.setAlpha(0.f);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void deselect(final boolean withAnimation) {

        if (selected) {
            selected = false;
        } else {
            return;
        }

        // All six animators run together for 400 ms: icon fades from 0 to 1 and settles from 1.08
        // to 1, while selectedIcon fades from 1 to 0 and shrinks from 1 to 0.92. They start from
        // these fixed values, not from the current ones.
        if (withAnimation) {
            final ObjectAnimator fadeInAlphaIcon = ObjectAnimator.ofFloat(icon, "alpha", 0f, 1f).setDuration(400);
            final ObjectAnimator scaleUpXIcon = ObjectAnimator.ofFloat(icon, "scaleX", 1.08f, 1.0f).setDuration(400);
            final ObjectAnimator scaleUpYIcon = ObjectAnimator.ofFloat(icon, "scaleY", 1.08f, 1.0f).setDuration(400);

            final ObjectAnimator fadeOutAlphaSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "alpha", 1f, 0.f).setDuration(400);
            final ObjectAnimator scaleDownXSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "scaleX", 1f, 0.92f).setDuration(400);
            final ObjectAnimator scaleDownYSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "scaleY", 1f, 0.92f).setDuration(400);

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleUpXIcon).with(scaleUpYIcon).with(fadeInAlphaIcon)
                    .with(fadeOutAlphaSelectedIcon).with(scaleDownXSelectedIcon).with(scaleDownYSelectedIcon);
            animatorSet.start();
        } else {
            // Applies the same end state as the animation, at once.
            icon.setScaleX(1.f);
            icon.setScaleY(1.f);
            icon.setAlpha(1.f);
            selectedIcon.setScaleX(.92f);
            selectedIcon.setScaleY(.92f);
            selectedIcon.setAlpha(0.f);
        }
    }

    public void select(final boolean withAnimation) {

        if (!selected) {
            selected = true;
        } else {
            return;
        }

        // The mirror of deselect: icon fades from 1 to 0 while growing to 1.08, and selectedIcon
        // fades in while growing from 0.92 to 1, all over 400 ms.
        if (withAnimation) {
            final ObjectAnimator fadeInAlphaIcon = ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f).setDuration(400);
            final ObjectAnimator scaleUpXIcon = ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.08f).setDuration(400);
            final ObjectAnimator scaleUpYIcon = ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.08f).setDuration(400);

            final ObjectAnimator fadeOutAlphaSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "alpha", 0f, 1f).setDuration(400);
            final ObjectAnimator scaleDownXSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "scaleX", .92f, 1f).setDuration(400);
            final ObjectAnimator scaleDownYSelectedIcon = ObjectAnimator.ofFloat(selectedIcon, "scaleY", .92f, 1f).setDuration(400);

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleUpXIcon).with(scaleUpYIcon).with(fadeInAlphaIcon)
                    .with(fadeOutAlphaSelectedIcon).with(scaleDownXSelectedIcon).with(scaleDownYSelectedIcon);
            animatorSet.start();
        } else {
            icon.setScaleX(1.08f);
            icon.setScaleY(1.08f);
            icon.setAlpha(0f);

            selectedIcon.setScaleX(1f);
            selectedIcon.setScaleY(1f);
            selectedIcon.setAlpha(1f);
        }
    }

    public void appear(final boolean withAnimation) {
        if (withAnimation) {
            // Only icon is revealed; selectedIcon keeps whatever alpha it had.
            AnimationUtils.scaleAndFadeIn(icon);
        } else {
            icon.setAlpha(1f);
            icon.setScaleX(1f);
            icon.setScaleY(1f);
        }
    }
}
