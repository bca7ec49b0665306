// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import java.util.Map;

public class OutputRegistry {
    public Map outputs;
}
