package unnamed;

/**
 * The logged-in account.
 */
public final class User
{
    private User()
    {
    }

    /** A guest account logs in without a password. */
    public static boolean isGuest()
    {
        // Only LoginScreen.password decides this, and a null password counts the same as an empty
        // one.
        return LoginScreen.password == null || LoginScreen.password.length() == 0;
    }
}
