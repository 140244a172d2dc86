// Stand-in for the device's framework service (com.symbol.mxmf.IMxFrameworkService): answers each settings request as applied.
package devices;

import com.symbol.mxmf.IMxFrameworkService$Stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Applies nothing: keeps each request and answers it with the request itself, which is how the
 * service answers a request that had no errors.
 */
public class FrameworkService extends IMxFrameworkService$Stub
{
    public final List<String> requests = new ArrayList<>();

    @Override
    public String processXML(String xml)
    {
        requests.add(xml);
        return xml;
    }

    @Override
    public String processXmlRequest(String xmlRequest, Map callBack)
    {
        return processXML(xmlRequest);
    }

    /**
     * No value is known to the stand-in.
     */
    @Override
    public String getValue(String key)
    {
        return null;
    }
}
