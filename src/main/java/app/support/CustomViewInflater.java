/*
 * Makes the AppCompat inflater produce a TintedButton wherever it would otherwise create an
 * AppCompatButton during layout inflation.
 */
package app.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatViewInflater;
import androidx.appcompat.widget.AppCompatButton;

/**
 * {@link androidx.appcompat.app.AppCompatViewInflater} that creates
 * {@link TintedButton}s instead of AppCompatButtons.
 */
@Keep
public class CustomViewInflater extends AppCompatViewInflater {
  @Override
  public AppCompatButton createButton(Context context, AttributeSet attrs) {
    // TintedButton receives the same context and XML attributes that the inflater passed in.
    return new TintedButton(context, attrs);
  }
}
