// Stand-in for the Google Mobile Ads fallback ad loader.
package adloader;

public class FallbackAdLoader {
    public AdLoadListener listener;
}
