/*
 * Makes SignedInTest sign in with the canteen desk account; the login request still sends usertype
 * admin.
 */
package testing;

/** Signed in as the canteen desk, a canteen user. */
public abstract class CanteenSignedInTest extends SignedInTest {
    @Override
    protected String email() {
        return "canteen.desk@sahyadrifresh.example";
    }

    @Override
    protected String password() {
        return "Canteen@1234";
    }
}
