// Stand-in for the Google Mobile Ads fallback ad request.
package adloader;

public class FallbackAdRequest {
    public FallbackAdLoader loader;
}
