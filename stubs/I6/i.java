// Stand-in for a Kotlin coroutine context.
package I6;

public interface i {
}
