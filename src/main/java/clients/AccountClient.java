/*
 * Client of an account service that holds its scopes in w, its failure listener in o, and the
 * scopes of its latest connection.
 */
package clients;

import java.util.HashSet;
import java.util.Set;

/** A client of an account service: w are the scopes that it needs, o hears its failed connections. */
public class AccountClient {
    public final Set<String> w = new HashSet<>();
    public app.dispatch.TaggedWrapper o;
    public Object connectedScopes;

    /** Connects to the service for the scopes, through the account accessor. */
    public void a(Object accountAccessor, Object scopes) {
        // Each call replaces the scopes stored by the previous one.
        this.connectedScopes = scopes;
    }
}
