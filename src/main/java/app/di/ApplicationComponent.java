package app.di;

/**
 * The application-wide component; SingletonComponentImpl implements it.
 */
public interface ApplicationComponent {
}
