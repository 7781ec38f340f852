/*
 * The IME's committed content, with its clip description, content and link Uris, and a permission
 * request.
 */
package f0;

/** The IME's content: d() asks for permission to read it, h() is the platform's info on it, c() its Uri, g() its link. */
public interface f_2 {
    void d();

    Object h();

    android.content.ClipDescription getDescription();

    android.net.Uri c();

    android.net.Uri g();
}
