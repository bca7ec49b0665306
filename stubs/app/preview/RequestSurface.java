// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import camera.DeferrableSurface;

public class RequestSurface extends DeferrableSurface {
}
