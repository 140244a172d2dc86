package app.support;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Judges a ZDM response. MessageHandler keeps only the replies whose result is one the client
 * accepts, so a response that holds a JSON object is a success and an empty one is not.
 */
public class JsonSuccessChecker
{
    public boolean isSuccess(String response)
    {
        if (response == null || response.isEmpty())
        {
            return false;
        }
        try
        {
            return new JSONTokener(response).nextValue() instanceof JSONObject;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
