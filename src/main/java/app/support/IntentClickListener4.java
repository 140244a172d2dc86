/*
 * Click listener that keeps the Intent given at construction and returns it from getIntent; the
 * activity argument is not stored and onClick has an empty body.
 */
package app.support;

import android.content.Intent;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class IntentClickListener4 implements View.OnClickListener {
    public Intent intent;

    public IntentClickListener4(HomeScreenActivity context, Intent intent) {
        this.intent = intent;
    }
    public Intent getIntent(){
        return intent;
    }

    @Override
    public void onClick(View view) {
    }
}
