// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package q5;

public class h_2 {
    public void a(int event) {
    }
}
