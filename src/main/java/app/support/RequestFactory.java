package app.support;

/**
 * Deprecated interface with one method that builds a pending resolve-result request from a
 * controller and request options.
 */
@Deprecated
public interface RequestFactory
{
    PendingResult<ResolveResult> createRequest(AbstractController controller, RequestOptions requestoptions);
}
