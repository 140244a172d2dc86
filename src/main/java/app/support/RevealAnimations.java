/*
 * Builds reveal animations for a DrawableHost. An ObjectAnimator drives the host's ValueProperty
 * with ColorEvaluator2 toward a ShadowProperties at the given center and starting radius. On
 * Lollipop and later it is paired in an AnimatorSet with a platform circular reveal of the host as
 * a View, and both play together; revealListener wraps the host in a RevealListener.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {

    /**
     * On API 21 and later the host must also be a View, since it is cast for createCircularReveal,
     * and must have a renderer, or an IllegalStateException is thrown.
     */
    public static Animator circularRevealAnimator(DrawableHost drawableHost, float cx, float cy, float startingRadius) {
        ObjectAnimator drawableAnimator = ObjectAnimator.ofObject(
                drawableHost, 
                ValueProperty.valueProperty, 
                ColorEvaluator2.INSTANCE,
                new ShadowProperties(cx, cy, startingRadius));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ShadowProperties prop = drawableHost.getRenderer();
            if (prop != null) {
                // The view reveal runs from the renderer's current radius back to startingRadius,
                // e.g. from 300 to 0 when startingRadius is 0.
                float endingRadius = prop.radius;
                Animator viewAnimator = ViewAnimationUtils.createCircularReveal((View)
                                drawableHost, (int)cx, (int)cy, endingRadius, startingRadius);
                AnimatorSet animator = new AnimatorSet();
                animator.playTogether(drawableAnimator, viewAnimator);
                return animator;
            } else {
                // The exception message is built from embedded code points, each shifted by
                // DecodeTable.KEYS cycled by position XOR (position * step + key).
                short key = (short)(CountSeeds.nextInt() ^ 0x2528);
                short step = (short)(CountSeeds.nextInt() ^ 0x14f8);
                int[] messageChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = DecodeTable.KEYS;
                    messageChars[length] = mapper.fromIndex(index - (table[length % table.length] ^ length * step + key));
                    length++;
                }
                throw new IllegalStateException(new String(messageChars, 0, length));
            }
        }
        // Below Lollipop only the drawable animator is returned, with no view reveal.
        return drawableAnimator;
    }

    public static Animator.AnimatorListener revealListener(DrawableHost drawableHost) {
        return new RevealListener(drawableHost);
    }
}
