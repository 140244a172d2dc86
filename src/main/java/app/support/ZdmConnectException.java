/*
 * Checked exception carrying only a message; the service argument is accepted but not kept.
 */
package app.support;

import com.symbol.enterprisehomescreen.zdm.ConnectToZDMService;

public class ZdmConnectException extends Exception {
    public ZdmConnectException(ConnectToZDMService service, String message) {
        super(message);
    }

}
