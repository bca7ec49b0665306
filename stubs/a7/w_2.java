// Stand-in for the Kotlin coroutine helpers (scope from a context, launch); nothing is launched here.
package a7;

public class w_2 {
    public static Object a(I6.i context) {
        return context;
    }

    public static void i(Object scope, p6.Q_2 block) {
    }
}
