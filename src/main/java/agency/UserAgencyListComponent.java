package agency;

/**
 * The entry point ActivityContextInjector casts the agency list screen's component to; app.userscreen.UserDetailScreenEntryPoint extends it.
 */
public interface UserAgencyListComponent {
}
