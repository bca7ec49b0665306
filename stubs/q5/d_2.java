// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package q5;

public class d_2 {
}
