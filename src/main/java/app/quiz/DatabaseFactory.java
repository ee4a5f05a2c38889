/*
 * Lazily builds quiz databases by name and caches them in a shared map. getDatabase returns a
 * cached instance when there is one; otherwise it requires AppUtils.appContext to be set, builds
 * the database for that name and stores it.
 */
package app.quiz;

import app.data.leaders.RulerCatalog;
import app.data.leaders.RussianLeaders;
import app.util.AppUtils;

import java.util.HashMap;

public class DatabaseFactory {
    public static final HashMap<String, QuizDatabase> instances = new HashMap<>();

    public static QuizDatabase getDatabase(final String name) {
        QuizDatabase result = instances.get(name);
        if (result != null) {
            return result;
        }

        // Fails when the global instance has not been set yet
        if (AppUtils.appContext == null) {
            throw new NullPointerException();
        }

        // A name not matched by either case leaves result null, so an unknown name throws below
        // and nothing is cached for it.
        switch (name) {
            case "AllData":
                result = new RussianLeaders();
                break;
            case "LeadersData":
                result = new RulerCatalog();
                break;
        }

        if (result == null) {
            throw new IllegalArgumentException("DatabaseFactory.getDatabase(): unknown name: " + name);
        }

        instances.put(name, result);

        return result;
    }
}
