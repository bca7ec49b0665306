// Stand-in for a camera library internal copied into app/preview; compile-only.
package processing;

import java.util.AbstractMap;

public abstract class OutputMap extends AbstractMap<Object, StreamEdge> {
}
