/*
 * Maps the position chosen in a home screen dialog to one of five decoded keys and stores it on
 * the activity through setIconSizeKey.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class HomeScreenDialogClickListener
 implements DialogInterface.OnClickListener {
    public final HomeScreenActivity activity;

    public HomeScreenDialogClickListener(final HomeScreenActivity activity) {

        this.activity = activity;
    }

    @Override
	public void onClick(final DialogInterface dialog, final int which)
    {
        // Only positions 0 to 4 store a value. Any other which, including the negative codes the
        // platform uses for dialog buttons, falls to default and changes nothing.
        switch (which)
        {
            case 0: HomeScreenActivity.setIconSizeKey(this.activity, IntegrityChecker.decodeTextReverse("0", (short)(0x5677 ^ KeyProvider.get())) ); break;
            case 1: HomeScreenActivity.setIconSizeKey(this.activity, IntegrityChecker.decodeText("", (short)(0xffffd6d5 ^ ShiftRegisterRandom.computeSeed())) ); break;
            case 2: HomeScreenActivity.setIconSizeKey(this.activity, ZipCrcChecker.decodeXorMix("", (short)(0x35bd ^ KeyProvider.get()), (short)(0x711f ^ KeyProvider.get())) ); break;
            case 3: HomeScreenActivity.setIconSizeKey(this.activity, ZipCrcChecker.decodeSubShift("", (short)(0x242d ^ KeyProvider.get()), (short)(0x5f3a ^ KeyProvider.get())) ); break;
            case 4: {
                short key = (short) (KeyProvider.get() ^ 0x529a);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    GlyphMapper mapper = GlyphMapper.forChar(c);
                    // The offset added to each mapper index is twice the key plus the character's
                    // position, so equal characters at different positions decode differently.
                    chars[n] = mapper.fromIndex(key + key + n + mapper.toIndex(c));
                    n++;
                }
                HomeScreenActivity.setIconSizeKey(this.activity, new String(chars, 0, n));
            } break;
            default: break;
        }
    }
}
