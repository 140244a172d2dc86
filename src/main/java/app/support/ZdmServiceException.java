package app.support;

import com.symbol.enterprisehomescreen.zdm.ConnectToZDMService;

/**
 * Thrown when the ZDM service cannot be bound.
 */
public class ZdmServiceException extends Exception
{
    public ZdmServiceException(ConnectToZDMService service, String message)
    {
        super(message);
    }
}
