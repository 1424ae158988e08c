/*
 * Identifies a user by login alone; equal logins give equal users and equal hash codes.
 */
package peltera.storage;

public class User {

    private final String login;

    public User(String login) {
        this.login = login;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && login.equals(((User) o).login);
    }

    @Override
    public int hashCode() {
        return login.hashCode();
    }
}
