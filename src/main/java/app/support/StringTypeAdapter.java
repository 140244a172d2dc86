/*
 * Reads a string from the reader by token: for fV.xt it calls QG and returns null, for fV.Xt it
 * returns Jf's boolean as "true" or "false", and otherwise it returns TG; writing passes the value
 * to kU.
 */
package app.support;

import java.io.IOException;

import app.support.Zk;
import app.support.dy;
import app.support.fV;
import app.support.hY;

public class StringTypeAdapter extends hY<String> {

    @Override
    public String nK(final dy reader) throws IOException {
        final fV token = reader.HG();
        if (token == fV.xt) {
            reader.QG();
            return null;
        }
        if (token == fV.Xt) {
            return Boolean.toString(reader.Jf());
        }
        return reader.TG();
    }

    @Override
    public void FK(final Zk writer, final String value) throws IOException {
        writer.kU(value);
    }
}
