// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class ConfigBuilder {
    public MutableConfig getMutableConfig() {
        throw new UnsupportedOperationException();
    }

    public UseCaseConfig getUseCaseConfig() {
        throw new UnsupportedOperationException();
    }
}
