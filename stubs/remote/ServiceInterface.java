// Stand-in for a library internal interface implemented by remote/ServiceProxy and ServiceStub; compile-only.
package remote;

public interface ServiceInterface {
}
